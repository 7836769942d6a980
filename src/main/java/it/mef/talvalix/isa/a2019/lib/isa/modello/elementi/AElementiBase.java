package it.mef.talvalix.isa.a2019.lib.isa.modello.elementi;

/**
 * Base degli elementi del modello di presentazione: id, stile e classe di stile.
 */
public abstract class AElementiBase implements IIdentificabile, IStilizzabile {

	/**
	 * All three stay null until set; subclasses like Titolo add only their own content.
	 */
	private String id;
	private String style;
	private String styleClass;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}
}
