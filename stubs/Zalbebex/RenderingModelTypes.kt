// Stand-in for BidMachine SDK internals (not served): the rendering model's source, colour, style,
// event-task and detection types that the model classes in Zalbebex name; only the types are used.
package Zalbebex

interface Source

interface ColorSource

interface StyleSource

class ColorValue

class EventTaskParams

class DetectionAlgorithm
