package it.zallavo.entrate.sco.modUNICO;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.sco.modIVA.ModelloIVA14;

/**
 * Driver of the UNICO 2014 programs (MUNI14, MU5014) on the dic.*.v4 framework: the 2016 driver
 * (modUNICO2016.MainUnico), which no 2014 file replaces, with the 2014 IVA part (ModelloIVA14).
 * The UNICO records (C, I, L) go to the UNICO model, the IVA records (D) to the IVA part, the sector
 * records to the studi di settore software; the expected studi software is that driver's.
 */
public class MainUnico extends it.zallavo.entrate.sco.modUNICO2016.MainUnico {

	public MainUnico() {
		modIVA = new ModelloIVA14();
	}

	@Override
	public void elaboraFile(String[] args) throws MainException {
		super.elaboraFile(args);
	}
}
