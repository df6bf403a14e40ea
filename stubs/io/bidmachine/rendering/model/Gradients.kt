// Stand-in for BidMachine SDK internals (not served): gradient kinds, directions and image scaling of the rendering model.
package io.bidmachine.rendering.model

enum class GradientType { Linear, Radial }

enum class GradientOrientation { TopToBottom, LeftToRight }

enum class ScaleType { None, ToFill, AspectFill, AspectFit }
