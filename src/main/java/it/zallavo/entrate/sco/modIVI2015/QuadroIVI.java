/*
 * Scans up to 100 PR modules of 25 rows each. It counts the rows that exist and, for each row,
 * checks that tax code, surname and name are filled in together and that the tax code is valid.
 * The row total goes into TT00100100000001 and, when currentSystem is 0, into position 17 of the B
 * record, where Riepilogo later compares it.
 */
package it.zallavo.entrate.sco.modIVI2015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class QuadroIVI extends Quadro {

	public QuadroIVI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "PR", quadroDaLiquidare);
	}

	protected void preliquidaComponente() {

	}

	protected void liquidaComponente() {
		// If the PR section is absent, no count is written at all.
		if (!doc.dich.esisteQuadro("PR"))
			return;
		int count=0;
		for(int i=1;i<=100;i++){
			String modulo=Util.formNum(8, i);
			for(int j=1;j<=25;j++){
				String riga=Util.formNum(3, j);
				if(doc.dich.esisteQuadroRigaModello("PR", riga, modulo)){
					count++;
				}

				// Field codes join "PR", the row, the column 001/002/003, and the module.
				String codiceCampoCF="PR"+riga+"001"+modulo;
				String codiceCampoCognome="PR"+riga+"002"+modulo;
				String codiceCampoNome="PR"+riga+"003"+modulo;
				String cf=doc.dich.prendiValoreCampo(codiceCampoCF);
				String nome= doc.dich.prendiValoreCampo(codiceCampoNome);
				String cognome= doc.dich.prendiValoreCampo(codiceCampoCognome);
				// codice fiscale, cognome e nome devono essere tutti presenti o tutti assenti
				if(doc.esisteCampo(codiceCampoNome) != doc.esisteCampo(codiceCampoCognome)){
					DIA(16, "5004", codiceCampoCognome, S(codiceCampoCognome));
				}
				else{
					if(doc.esisteCampo(codiceCampoNome) != doc.esisteCampo(codiceCampoCF)){
						DIA(16, "5004", codiceCampoCognome, S(codiceCampoCognome));
					}
				}
				//controlli sul codice fiscale
				if(cf.length()==16){
					String anno=CF.getAnno(cf);
					int mese=CF.getMeseInt(cf);
					int giorno=CF.getGiornoInt(cf);
					String sesso= CF.getSesso(cf);
					CF codfisc=new CF(cf, cognome, nome, anno, mese, giorno, sesso);
					int errore=codfisc.getCfCodiceRitorno();
					if(errore!=0){
						DIA(16, "5005", codiceCampoCF, S(codiceCampoCF));
					}
				}
				else if(!ContenutoDocumento.isNonValorizzato(cf) && cf.length() != 16){
					DIA(16, "5005", codiceCampoCF, S(codiceCampoCF));
				}
				
			}
			// This runs after each module with the running count, so the final value is the total
			// over all 100 modules.
			doc.inserisciCampo("TT00100100000001", count);
			if(d.getInf().currentSystem ==0)
				doc.recB.impostaValore(""+count, 17);
		}
	}
}
