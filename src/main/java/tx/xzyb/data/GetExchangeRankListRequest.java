/*
 * Empty class with no base type, so unlike its sibling requests it carries no VersionCode or
 * Sessionkey.
 */
package tx.xzyb.data;

public class GetExchangeRankListRequest
{
}
