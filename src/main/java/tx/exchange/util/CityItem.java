/*
 * Serializable city entry holding a display name and the index letter that CityListAdapter uses to
 * place header rows.
 */
package tx.exchange.util;

import java.io.Serializable;

public class CityItem implements Serializable{

	private String name;
	
	private String letter;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}
	
}
