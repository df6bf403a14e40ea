package Zalbebex

/**
 * Carries an HTML string so it can be used as a ContentSource.
 */
class HtmlPayload(val html: String) : ContentSource
