package request;

import utils.Logger;

/** Stand-in for BidMachine SDK internals (not served): work after the init request; nothing is left to do without the init server. */
public class PostInitTask {
    public static void run() {
        Logger.log("Post-init done");
    }
}
