package services;

/**
 * The default SharedService.
 */
public class SharedServiceImpl implements SharedService {
}
