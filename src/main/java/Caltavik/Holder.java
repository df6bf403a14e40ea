package Caltavik;

/**
 * Final with no fields or methods; nothing can extend or configure it.
 */
final public class Holder {}
