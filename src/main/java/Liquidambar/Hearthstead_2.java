package Liquidambar;

import logging.LogController;

/**
 * The listener the tracking SDK starts with: the event log's controller, which encodes and signs
 * its uploads (logging/LogController).
 */
public class Hearthstead_2 extends LogController {
}
