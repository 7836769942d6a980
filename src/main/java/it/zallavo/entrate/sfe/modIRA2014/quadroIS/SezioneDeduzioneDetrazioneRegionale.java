/*
 * Checks the regional rows of the IS section one module at a time. Within each row, columns 1 to 4
 * hold the region, the deduction code, the detraction code and the amount. Each code present is
 * looked up in a year-specific resource keyed by the region, and every problem found is reported
 * through DIA after the parent's processing has finished.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIS;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.SezioneConDeduzioni;

import java.util.Map;

public class SezioneDeduzioneDetrazioneRegionale extends SezioneConDeduzioni {

	public SezioneDeduzioneDetrazioneRegionale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,
			int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}

	/**
	 * Per ogni modulo e riga: se la regione è compilata verifica i codici di deduzione e detrazione
	 * (almeno uno dei due deve essere presente); segnala l'importo mancante nelle righe compilate.
	 */
	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		// Modules run from 1 to maxModuli inclusive; when the count is zero no row is checked.
		for (int j = 1; j < maxModuli + 1; j++) {
			
			String modulo = Util.formNum(8,j);
			
			// ultimaRiga is exclusive here, so that row itself is never examined.
			for (int k = primaRiga; k < ultimaRiga; k++) {
				
				// Each code is quadro, then the formNum row, then a column number 1 to 4, then the
				// module.
				String codiceRegione = quadro+Util.formNum(3,k)+Util.formNum(3,1)+modulo;
				String codiceDeduzione = quadro+Util.formNum(3,k)+Util.formNum(3,2)+modulo;
				String codiceDetrazione = quadro+Util.formNum(3,k)+Util.formNum(3,3)+modulo;
				String codiceImporto = quadro+Util.formNum(3,k)+Util.formNum(3,4)+modulo;
				
				if (doc.esisteCampo(codiceRegione)) {
						
					boolean esisteDeduzione = doc.dich.esisteCampo(codiceDeduzione);
					if(esisteDeduzione) {
						controllaCodiciDeduzioneDetrazione(true, codiceDeduzione, codiceRegione);
					}
					
					boolean esisteDetrazione = doc.dich.esisteCampo(codiceDetrazione);
					if(esisteDetrazione) {
						controllaCodiciDeduzioneDetrazione(false, codiceDetrazione, codiceRegione);
					}
					
					// When neither code is present, raises 1822 on the detraction field, passing
					// the region prefix and both eight-character prefixes joined by a comma.
					if(!esisteDetrazione && !esisteDeduzione) {
						String arg = codiceDeduzione.substring(0, 8) + ", " + codiceDetrazione.substring(0, 8);
						DIA(d.getInf().CONFERMA, "1822", codiceDetrazione, "", "", d.getInf().getNomeModello(), new String[] {codiceRegione.substring(0, 8), arg}, "1016");
					}
				}
				
				// This check is independent of the region: a row that exists in the module but has
				// no amount raises 1811.
				if (!doc.esisteCampo(codiceImporto) && doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3,k), modulo)) {
					DIA(d.getInf().CONFERMA, "1811", codiceImporto, "");
				}
				
			}
		}	
		
		
	}

	private void controllaCodiciDeduzioneDetrazione(boolean deduzioni, String codiceCampoDedDetr,
			String codiceCamporegione) {
		// The last two digits of the presentation year form the resource name; for example, 2014
		// with a deduction gives "IRA14_codiciDeduzione".
		String anno = String.valueOf(d.getInf().getAnnoPresentazione()).substring(2);
		UtilizzaRisorsaDiscr discr = new UtilizzaRisorsaDiscr("IRA"+anno+"_codici"+(deduzioni ? "Deduzione" : "Detrazione"));
		// The code value is paired with the region value formatted to width two; if the pair is
		// not found, 1012 is raised.
		if(!discr.esisteCodice(S(codiceCampoDedDetr), Util.formNum(2,S(codiceCamporegione)))) {
			DIA(d.getInf().CONFERMA, "1012", codiceCampoDedDetr, "");
		}
	}

	protected Map<Integer, Map<String, Long>> getDeduzioniPerRegione() {
		// Passes 1, 2 and 4, the column numbers that liquidaComponente reads as region, deduction
		// code and amount.
		return getDeduzioniPerRegione(1, 2, 4);
	}

	
}
