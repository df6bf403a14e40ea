package io.bidmachine;

/**
 * How a full-screen ad is rendered.
 */
public interface RendererConfiguration {
}
