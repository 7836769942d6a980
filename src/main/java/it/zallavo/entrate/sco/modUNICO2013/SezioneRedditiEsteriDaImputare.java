/*
 * Checks every existing row of a foreign-income section in each module. The foreign state, the
 * year and, in the EnC layout, the type field must be nonzero. Under art_165_comma5, the amount
 * may not exceed the foreign tax, and a higher value asks for confirmation with code 1621.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneRedditiEsteriDaImputare extends Sezione {
	
	/**
	 * Severity for missing required fields; the shortest constructor sets it to 16.
	 */
	private int rc=0;

	@Override
	protected void liquidaComponente() {
		for( int m = 1; m <= getNumMaxMod(); m++ ) {
			String modello=Util.formNum(8, m);
			for( int r = primaRiga; r <= ultimaRiga; r++ ) {
				String riga=Util.formNum(3, r);
				if( doc.dich.esisteQuadroRigaModello( quadro, riga, modello ) ) {
					String codice=quadro+riga+stato_estero+modello;
					if (L(codice)==0){
						DIA(rc,"1016",codice,S(codice));
					}
					
					codice=quadro+riga+anno+modello;
					if (L(codice)==0){
						DIA(rc,"1016",codice,S(codice));
					}
					
					// tipo is non-empty only in the EnC layout, so the type field is checked only
					// there.
					if (!tipo.equals("")){
						codice=quadro+riga+tipo+modello;
						if (L(codice)==0){
							DIA(rc,"1016",codice,S(codice));
						
						}					
				
					}
					
					if ((D(quadro+riga+art_165_comma5+modello)
						>D(quadro+riga+imposta_estera+modello))){
						DIA(d.getInf().CONFERMA,"1621",
								quadro+riga+art_165_comma5+modello,
								S(quadro+riga+art_165_comma5+modello));
						
					}
					
					
				}
				
			}
		}

	}
	
	/**
	 * These initializers run before the constructor body, so the EnC reassignments below replace
	 * them.
	 */
	String stato_estero="001";
	String anno="002";
	String tipo="";
	String reddito_estero="003";
	String art_165_comma5="004";
	String imposta_estera="005";

	public SezioneRedditiEsteriDaImputare( Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, 16);
	}

	public SezioneRedditiEsteriDaImputare( Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga, int rc) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, rc, false);
	}
	
	public SezioneRedditiEsteriDaImputare( Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga, int rc, boolean EnC) {
		super( d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc=rc;
		
		if (EnC){
			// EnC inserts the type column at "003" and moves the following columns up by one.
			tipo="003";
			reddito_estero="004";			
			art_165_comma5="005";
			imposta_estera ="006";
		}
		
	}
}
