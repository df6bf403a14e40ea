/*
 * Read-only view of one ad source's settings. The Boolean wrappers let either flag be absent as
 * null.
 */
package Peldavel;

import java.util.List;

public interface AdSourceConfig {
    String getAdUnitId();

    Boolean isEnabledFlag();

    List getItemList();

    String getSourceName();

    Boolean isSecureFlag();

    public String getRegion();

    public String getEndpointUrl();
}
