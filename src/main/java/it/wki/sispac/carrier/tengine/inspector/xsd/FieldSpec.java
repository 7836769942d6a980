package it.wki.sispac.carrier.tengine.inspector.xsd;

/**
 * Un campo trovato dall'XsdInspector: il percorso puntato dell'elemento e se e' una lista.
 */
public class FieldSpec {

	private final String path;
	private final boolean list;

	public FieldSpec(String path, boolean list) {
		this.path = path;
		this.list = list;
	}

	public String getPath() {
		return path;
	}

	public boolean isList() {
		return list;
	}

	@Override
	public String toString() {
		// Format is the path, ';', then "L" for a list or "S" for a single element, e.g. "a.b;L".
		return path + ";" + (list ? "L" : "S");
	}
}
