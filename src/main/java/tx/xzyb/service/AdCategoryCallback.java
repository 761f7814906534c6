/*
 * Delivers the loaded list of ad categories, or the loading exception.
 */
package tx.xzyb.service;

import java.util.List;

import tx.xzyb.data.AdCategory;

public interface AdCategoryCallback {
	void onCategoriesLoaded(List<AdCategory> adCategorys);
	void onError(Exception e);
}
