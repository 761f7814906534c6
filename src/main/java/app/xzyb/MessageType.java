package app.xzyb;

/**
 * Kind of a message shown to the user; its code travels as Message.what or a bundle int.
 * A score message's text is "score|text".
 */
public enum MessageType {
	/**
	 * Codes travel in messages and bundles; each must stay unique for fromCode to return the right
	 * type.
	 */
	info(0), warning(1), score(2);

	private final int code;

	MessageType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * An unknown code gives null, so callers show the default look.
	 */
	public static MessageType fromCode(int code) {
		for (MessageType type : values()) {
			if (type.code == code)
				return type;
		}
		return null;
	}
}
