/*
 * Serializable settings bundle whose fields start as empty lists and fresh objects, so they are
 * non-null after construction. Three lookups map an integer id to a display Name. Each one scans
 * its list in order and returns the first entry whose Value equals the id's decimal text.
 */
package tx.xzyb.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Settings implements Serializable {
	private static final long serialVersionUID = -648640906673334747L;
	public Scores Scores = new Scores();

	public LastVersion LastVersion = new LastVersion();

	public List<NameValue> Degrees = new ArrayList<NameValue>();

	public List<NameValue> InComes = new ArrayList<NameValue>();
	
	public List<NameValue> Tags = new ArrayList<NameValue>();

	public List<AdCategory> AdCategorys = new ArrayList<AdCategory>();

	/**
	 * Example: id 3 matches Value "3" but not "03" or " 3". With no match, or with an empty list,
	 * the result is the empty string. Every entry's Value must be non-null, since equals is called
	 * on it.
	 */
	public String getDegree(int id) {
		for (NameValue nameValue : this.Degrees) {
			if (nameValue.Value.equals(String.valueOf(id))) {
				return nameValue.Name;
			}
		}
		return "";
	}

	public String getInCome(int id) {
		for (NameValue nameValue : this.InComes) {
			if (nameValue.Value.equals(String.valueOf(id))) {
				return nameValue.Name;
			}
		}
		return "";
	}
	
	public String getTag(int id)
	{
		for (NameValue tag : Tags) {
			if (tag.Value.equals(String.valueOf(id))) {
				return tag.Name;
			}
		}
		return "";
	}
	
}
