// Stand-in for BidMachine SDK internals (not served): the rendering model's animation and
// broken-creative settings; only the named values are used.
package io.bidmachine.rendering.model

enum class AnimationEventType

enum class AnimationStyleType

enum class AnimationFunctionType

enum class AnimationDirectionType { Left }

enum class StopDetectorAfter

enum class BrokenCreativeAlgorithmType
