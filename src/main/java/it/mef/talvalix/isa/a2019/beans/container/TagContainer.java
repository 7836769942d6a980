package it.mef.talvalix.isa.a2019.beans.container;

/**
 * Base degli elementi del modello con un tag: id, stile e classe di stile.
 */
public class TagContainer extends AbstractContainer {
	/**
	 * All three are optional text and stay null until set; subclasses such as CellContainer
	 * inherit them.
	 */
	String id;
	String style;
	String styleClass;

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
