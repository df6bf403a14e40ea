package services;

/**
 * The process-wide BidMachine service that InstanceHolder hands out.
 */
public interface SharedService {
}
