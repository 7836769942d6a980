/*
 * Checks a row of a quadro across all its modules and then the option columns in module 1. It
 * raises diagnostics 1016, 1703, 1704 and 1705 through DIA.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LavoroStraordinario extends Riga {
	private boolean dichiarazione_integrativa;
	protected String riga;

	public LavoroStraordinario(Trace d, ContenutoDocumento doc, String quadro, int nRiga, boolean dichiarazione_integrativa){		
		super(d,doc,quadro,nRiga);
		this.dichiarazione_integrativa=dichiarazione_integrativa;
		// Three-digit row string, joined into every field code below.
		riga=Util.formNum(3,nRiga);
	}

	@Override
	protected void liquidaComponente(){

		boolean opzioneObbligatoria=false;
		
		for (int m=1;m<=doc.getMaxModulo(quadro);m++){
			String modulo=Util.formNum(8,m);
			String codice=quadro+riga+"001"+modulo;
			// Column 1 is required only in modules where the row exists.
			if (doc.esisteQuadroRigaModello(quadro, riga, modulo) && (!doc.esisteCampo(codice))) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
			}

			codice=quadro+riga+"004"+modulo;
			// In a non-integrative declaration, a column 4 above zero with column 3 at zero is
			// reported at CONFERMA level.
			if (!dichiarazione_integrativa && (L(codice)>0) && (L(quadro+riga+"003"+modulo)==0))
				DIA(d.getInf().CONFERMA,"1703",codice,S(codice));
			
			//una delle colonne da 1 a 4 compilata rende obbligatoria l'opzione
			for (int i=1;!opzioneObbligatoria &&  i<5;i++) {
				// Once the flag is set it is never reset, and the loop condition stops scanning in
				// later modules.
				if(doc.esisteCampo(quadro+riga+Util.formNum(3, i)+modulo)){
					opzioneObbligatoria=true;
				}	
			}
		}

		if (opzioneObbligatoria ) {
			// The option counts as given when column 9 is present or when column 7 or 8 in module
			// 1 is nonzero; otherwise 1704 is raised.
			if (!doc.esisteCampo(quadro+riga+"009"+"00000001")) {
				if (L(quadro+riga+"007"+"00000001")==0 && L(quadro+riga+"008"+"00000001")==0) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1704",quadro+riga,"","");		
				}
			}
		}
	
		//col. 7 e col. 8 non possono essere entrambe valorizzate
		if (doc.esisteQuadroRiga(quadro, riga)) {
			if (L(quadro+riga+"007"+"00000001")>0 && L(quadro+riga+"008"+"00000001")>0) {				
				DIA(d.getInf().BLOCCANTE_NO_BP,"1705",quadro+riga,"","");
			}
		}
	}
}
