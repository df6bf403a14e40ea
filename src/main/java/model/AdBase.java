package model;

/**
 * A slot id and the slot it was derived from (0 when none).
 */
public class AdBase {
    public long id;
    public long parentId;
}
