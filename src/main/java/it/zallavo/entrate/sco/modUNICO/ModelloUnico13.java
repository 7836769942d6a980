package it.zallavo.entrate.sco.modUNICO;

/**
 * Modello UNICO 2013: the 2012 one (ModelloUnico12) with the 2013 presentation year. Type and year
 * (U50, 13, ...) come from the class name of the model: supply codes U5013, U6013, U6113, UNI13 and
 * their tables.
 */
public abstract class ModelloUnico13 extends ModelloUnico12 {

	@Override
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
		super.impostaCostanti(assistenza, studi, parametri);
		// These values replace the ones the superclass sets, so they must follow the super call.
		// ANNO "13" gives presentation year 2013 and reference year 2012.
		d.getInf().ANNO_PRESENTAZIONE = 2000 + Integer.parseInt(ANNO);
		d.getInf().ANNO_RIFERIMENTO = d.getInf().ANNO_PRESENTAZIONE - 1;
	}
}
