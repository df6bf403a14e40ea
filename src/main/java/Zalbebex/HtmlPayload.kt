package Zalbebex

/**
 * Carries an HTML string as the Source a ContentSource wraps.
 */
class HtmlPayload(val html: String) : Source
