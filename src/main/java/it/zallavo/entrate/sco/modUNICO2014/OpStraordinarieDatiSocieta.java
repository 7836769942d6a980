/*
 * Builds field code prefixes for one module from the quadro and three consecutive rows, then
 * reports missing fields. The tax code is checked only when sezPresente is set, the other fields
 * only when the tax code exists. A filled municipality code is checked against ComuniProvincia.
 * Only the module numbered numMod is checked, not every module.
 */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Checks the company data of one module; the address and activity fields become mandatory once the
 * tax code is present.
 */
// The 2014 class on the dic.*.v4 framework, as the 2014 liquidators call it: the 2012 class
// (modUNICO2012) ported, the nearest version with these constructors.
public class OpStraordinarieDatiSocieta extends Sezione {

	String codice_fiscale;
	String comune;
	String provincia;
	String codiceComune;
	String indirizzo;
	String codiceAttivita;
	String anno;
	long moduloCorrente;
	boolean sezPresente;

	public OpStraordinarieDatiSocieta(Trace d, ContenutoDocumento doc,
			String quadro, long numMod, int primaRiga) {
		// sezPresente defaults to false, so a missing tax code is not reported on its own.
		this(d, doc, quadro, numMod, primaRiga, false);
	}
	public OpStraordinarieDatiSocieta(Trace d, ContenutoDocumento doc,
			String quadro, long numMod, int primaRiga, boolean sezPresente) {
		super(d, doc, quadro, numMod, primaRiga);
		
		moduloCorrente = numMod;
		// Row 10 keeps the tax code in column 002 and any other row in 001; e.g. primaRiga 10
		// gives quadro+"010002", with the municipality on quadro+"011001".
		if (primaRiga == 10){
			codice_fiscale = quadro + Util.formNum(3, primaRiga) + "002";
		}else{
			codice_fiscale = quadro + Util.formNum(3, primaRiga) + "001";
		}		
		comune = quadro + Util.formNum(3, primaRiga + 1) + "001";
		provincia = quadro + Util.formNum(3, primaRiga + 1) + "002";
		// The municipality code feeds the catalogue check below but is not among the fields
		// required with the tax code.
		codiceComune = quadro + Util.formNum(3, primaRiga + 1) + "003";
		indirizzo = quadro + Util.formNum(3, primaRiga + 1) + "004";
		codiceAttivita = quadro + Util.formNum(3, primaRiga + 2) + "001";
		anno = quadro + Util.formNum(3, primaRiga + 2) + "003";
		this.sezPresente = sezPresente;
	}

	protected void liquidaComponente() {
		String modulo = Util.formNum(8, moduloCorrente);
		String codice = codice_fiscale + modulo;
		if(sezPresente && !doc.dich.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
		
		if (doc.dich.esisteCampo(codice_fiscale + modulo)) {
			
			codice = comune + modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

			codice = provincia + modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

			codice = indirizzo + modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

			codice = codiceAttivita + modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

			codice = anno + modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

		}
		// Runs whether or not the tax code exists; an unknown code raises only a CONFERMA
		// diagnostic (4149).
		codice = codiceComune + modulo;
		if (doc.dich.esisteCampo(codiceComune + modulo))
			if (!ComuniProvincia.esisteCodCat(S(codice)))
				DIA(d.getInf().CONFERMA, "4149", codice, S(codice));
	}

}
