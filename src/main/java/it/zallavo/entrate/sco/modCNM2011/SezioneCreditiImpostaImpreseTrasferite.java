/*
 * Checks every present row of a transferred-credit section in each module, raising confirmation
 * diagnostic 1016 for a missing or zero required column and 1012 for a year that is too late.
 * Field keys are built as quadro + three-digit row + column code + eight-digit module.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneCreditiImpostaImpreseTrasferite extends Sezione {

	/**
	 * Column codes, set once by the constructor, that liquidaComponente places between row and
	 * module to address each field.
	 */
	private String codice_credito;
	
	private String anno;
	
	private String CF_cedente;
	
	private String importo;
	
	protected void liquidaComponente() {
		for (int m=1; m<=getNumMaxMod();m++) {
			String modello = Util.formNum(8,m);
			for (int r=primaRiga; r<=ultimaRiga; r++) {
				String riga = Util.formNum(3,r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					String codice = quadro + riga + codice_credito + modello;
					// The credit code only has to exist; unlike the other columns, a zero value is
					// not flagged.
					if (!doc.dich.esisteCampo(codice)) DIA(Costanti.CONFERMA, "1016", codice, S(codice));
					codice = quadro + riga + anno + modello;
					// The upper limit is the number in characters 4 to 7 of Inf.DATA_FINE; a year
					// above it raises 1012 at level 16.
					if (L(codice) == 0) DIA(Costanti.CONFERMA, "1016", codice, "");
					else if (L(codice) > Long.parseLong(Inf.DATA_FINE.substring(4, 8))) DIA(16, "1012", codice, S(codice));

					codice = quadro + riga + CF_cedente + modello;
					// An empty column code means the layout has no cedente column, so the check is
					// skipped.
					if (!CF_cedente.equals("")) if (L(codice) == 0) DIA(Costanti.CONFERMA, "1016", codice, "");
					
					codice = quadro + riga + importo + modello;
					if (L(codice) == 0) DIA(Costanti.CONFERMA, "1016", codice, "");
				}
			}
		}
	}
	public SezioneCreditiImpostaImpreseTrasferite(
		ContenutoDocumento doc,
		String quadro,
		long numMaxMod,
		int primaRiga,
		int ultimaRiga,
		String codice_credito,
		String anno,
		String CF_cedente,
		String importo) {

		super(doc,quadro,numMaxMod,primaRiga,ultimaRiga);
		this.codice_credito = codice_credito;
		this.anno = anno;
		this.CF_cedente = CF_cedente;
		this.importo = importo;
	}
}
