/*
 * UnifiedAdListener that is also a TypedHolder of String and adds no members.
 */
package unified;

public class StringUnifiedAdListener extends holders.TypedHolder<String> implements UnifiedAdListener {}
