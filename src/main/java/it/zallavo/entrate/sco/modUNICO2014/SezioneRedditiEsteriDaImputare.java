/*
 * Checks the foreign-income rows of a quadro for every module and every row in range that exists.
 * State, year and, when set, type must be nonzero. The art. 165 paragraph 5 amount should not
 * exceed the foreign tax. Column positions are held in fields and shift by one for EnC forms.
 */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneRedditiEsteriDaImputare extends Sezione {

	protected void liquidaComponente() {
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					String codice = quadro+riga+stato_estero+modello;
					// Missing mandatory values are reported with the rc chosen at construction, 16
					// unless another is given.
					if (L(codice) == 0) DIA(rc, "1016", codice, S(codice));
					codice = quadro+riga+anno+modello; // il campo anno dovrebbe sempre valorizzato
					if (L(codice) == 0) {DIA(rc, "1016", codice, S(codice));} 
					// The type column is checked only when tipo is set, which only the EnC path
					// does.
					if (! tipo.equals("")) {
						codice = quadro+riga+tipo+modello;
						if (L(codice) == 0) DIA(rc, "1016", codice, S(codice));
					}
					// A paragraph 5 amount above the foreign tax only asks for confirmation with
					// 1621 and does not block.
					if (D(quadro+riga+art_165_comma5+modello) > D(quadro+riga+imposta_estera+modello)) 
						DIA(d.getInf().CONFERMA, "1621", quadro+riga+art_165_comma5+modello, S(quadro+riga+art_165_comma5+modello));
				}
			}
		}
	}

	public SezioneRedditiEsteriDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		// The chained constructors default rc to 16 and EnC to false.
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, 16); // default
	}
	public SezioneRedditiEsteriDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, rc, false); // default
	}
	public SezioneRedditiEsteriDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc, boolean EnC) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;

		// Field initializers run before this body, so these assignments replace the defaults: EnC
		// puts type at 003 and moves the other columns up by one.
		if (EnC) {
			this.tipo = "003";
			reddito_estero = "004";
			art_165_comma5 = "005";
			imposta_estera = "006";
		}
	}
	/**
	 * The initializer 0 runs before the constructor body, so the value assigned there is the one
	 * kept.
	 */
	private int rc = 0;

	/**
	 * Three-digit column codes, joined as quadro + row + column + module to build each field code.
	 */
	String stato_estero = "001", anno="002", tipo="", reddito_estero = "003", art_165_comma5="004", imposta_estera="005";
}
