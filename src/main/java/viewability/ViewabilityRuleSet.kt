/*
 * Wraps an ordered list of viewability rules without adding any checks.
 */
package viewability

internal class ViewabilityRuleSet(val viewabilityRuleList: List<ViewabilityRule>)
