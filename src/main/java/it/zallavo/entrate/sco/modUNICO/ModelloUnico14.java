package it.zallavo.entrate.sco.modUNICO;

import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * Base of the UNICO 2014 models (ModelloUNI14, ModelloU5014) on the dic.*.v4 framework: the 2016
 * base ModelloUnico16 with the 2014 model year (the 2014 sources hold no copy of it). The studi di
 * settore hand-over (impostaColloquioStudi) reads the field codes of that nearest year.
 */
public abstract class ModelloUnico14 extends ModelloUnico16 {

	@Override
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
		// The superclass runs first; the lines below replace the 2016 base's year with 2014.
		super.impostaCostanti(assistenza, studi, parametri);
		((InfUnico)d.getInf()).ANNO_MODELLO = 2014;
		// The 2014 model is presented in 2014 for the 2013 tax year, as ModelloUNI14 sets it too.
		d.getInf().setAnnoPresentazione(2014);
		// This gives reference year 2013.
		d.getInf().setAnnoRiferimento(d.getInf().getAnnoPresentazione() - 1);
	}
}
