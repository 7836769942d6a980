package it.wki.sispac.carrier.exchange.webdesk;

import it.wki.external.webdesk.giornaliera.DipendenteType;
import it.wki.external.webdesk.giornaliera.MensileDipendenteType;
import it.wki.sispac.carrier.external.webdesk.giornaliera.MensileDipendenti;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ObjectFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Walks a company's monthly entries, one per employee. For the entry reached it gives the employee
 * to set up on WebDesk, its tax code, and adds its days to the sheets to import.
 */
public final class MensileDipendentiIterator implements Iterator<MensileDipendenteType> {

	/**
	 * The caller's list itself, so changes to it show in the walk.
	 */
	private final List<MensileDipendenteType> mensili;
	private int index = 0;
	private MensileDipendenteType current = null;

	public MensileDipendentiIterator(List<MensileDipendenteType> mensili) {
		this.mensili = mensili;
	}

	public List<MensileDipendenteType> getMensiliDipendenti() {
		return mensili;
	}

	@Override
	public boolean hasNext() {
		return index < mensili.size();
	}

	@Override
	public MensileDipendenteType next() {
		// Sets the entry that the other methods read.
		current = mensili.get(index++);
		return current;
	}

	private DipendenteType employee() {
		// Only the entry's first employee counts. Gives null before next() or for an entry with no
		// employee.
		return current == null || current.getDipendente().isEmpty() ? null : current.getDipendente().get(0);
	}

	/** The employee of the entry reached, as WebDesk sets it up. */
	public MensileDipendenti getMensileDipendenti() {
		DipendenteType d = employee();
		MensileDipendenti m = new ObjectFactory().createMensileDipendenti();
		m.setMatricola(d.getMatricola());
		m.setCodiceFiscale(d.getCodiceFiscale());
		m.setDataAssunzione(d.getDataAssunzione());
		return m;
	}

	/**
	 * Null when no entry is reached yet or the entry has no employee.
	 */
	public String getCodiceFiscale() {
		DipendenteType d = employee();
		return d == null ? null : d.getCodiceFiscale();
	}

	/** Adds the entry reached to the sheets to import, created on the first call (null). */
	public GiornalieraImportConverter appendGiornaliera(GiornalieraImportConverter giornaliera) {
		// Call after next(). Pass null on the first call and the returned converter afterwards, so
		// all entries gather into one.
		if (giornaliera == null)
			giornaliera = new GiornalieraImportConverter();
		giornaliera.add(current);
		return giornaliera;
	}
}
