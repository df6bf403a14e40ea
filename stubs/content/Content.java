/* Stand-in for Ktor's OutgoingContent as the Ktor copy in client names it (content.Content; the served one is sealed): a request body, and the kind whose bytes come from a channel. */
package content;

public abstract class Content {

    public abstract static class ChannelContent extends Content {
    }
}
