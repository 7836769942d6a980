/*
 * Writes fields derived from the arguments into the data map, overwriting any existing values.
 * These are the declaration model as a number, the model code under two keys, the income type
 * under two keys, the declaration year and the year before it.
 */
package it.mef.talvalix.isa.a2019.services.calcolo;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.talvalix.isa.calcolo.util.ISAUtilitiesParser;

import java.math.BigDecimal;
import java.util.Map;

public class PezzaSuElaborazione {
	
	public void pezza(String modelloDichiarazione, String anno, String codiceModello, Map<String,Object> dati) {
		ModelloDichiarazione modDichWrapper = new ModelloDichiarazione(modelloDichiarazione);
		// anno must be a numeric string, or new BigDecimal throws NumberFormatException. ANNO_DIC
		// gets this value and ANNO one less.
		BigDecimal bdAnnoDic = new BigDecimal(anno);
        BigDecimal bdAnno = bdAnnoDic.subtract(BigDecimal.ONE);
    	// The encoded income-type string must also parse as a number.
    	BigDecimal tipoDitta = new BigDecimal(modDichWrapper.getTipoReddito().getStringaCodificata());

    	// TODO: e' giusto metterci anche in CodiceCampo.MOD_DIC ?
    	dati.put(CodiceCampo.MOD_DIC.name(), new BigDecimal(modelloDichiarazione));
        dati.put(ISAUtilitiesParser.TIPO_STUDIO, codiceModello);
        dati.put(ISAUtilitiesParser.TIPO_STUDIO_ISA, codiceModello);
        dati.put(ISAUtilitiesParser.TIPO_DITTA, tipoDitta);
        dati.put(CodiceCampo.TIP_RDT.name(), tipoDitta);
        dati.put(ISAUtilitiesParser.ANNO_DIC, bdAnnoDic);
        dati.put(CodiceCampo.ANNO.name(), bdAnno);
	}
}
