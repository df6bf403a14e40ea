/*
 * Contract for turning AdRequestParameters into a raw List whose element type the implementation
 * decides.
 */
package Peldavel;

import io.bidmachine.AdRequestParameters;

import java.util.List;

public interface AdRequestParametersMapper {
    List toList(AdRequestParameters adRequestParameters);
}
