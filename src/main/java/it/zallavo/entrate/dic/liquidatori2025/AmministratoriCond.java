/*
 * Validates one quadro of the declaration, module by module, and reports problems through DIA;
 * nothing is checked when the quadro is absent. For each module up to getNumMaxMod it checks the
 * fiscal code in row 001, the data in row 002 and row 003, and then every present row from 4 to
 * ultimaRiga. Field codes are built as quadro, row, column and module concatenated, so row and
 * column are plain string segments.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

/**
 * La seguente classe rappresenta l'implementazione dell'abstract quadro, serve per controllare il quadro degli amministratori di condominio.
 */
public class AmministratoriCond extends Quadro {
	
	/**
	 * Ultima riga.
	 */
	int ultimaRiga;
			
	/**
	 * Costruttore classe.
	 *
	 * @param trace				trace
	 * @param doc				riferimento al documento
	 * @param quadro			generico quadro
	 * @param quadroDaLiquidare quadro da liquidare
	 * @param ultimaRiga		ultima riga
	 */
    public AmministratoriCond (Trace trace, ContenutoDocumento doc, String quadro, String quadroDaLiquidare, int ultimaRiga) {
        super(trace, doc, quadro, quadroDaLiquidare);
        // Last row scanned by the loop that starts at row 4; a value below 4 skips that loop.
        this.ultimaRiga = ultimaRiga;
    }

	/**
	 * La seguente funzione implementa la liquidazione del quadro.
	 */
	@Override
	protected void liquidaComponente() {
        if(doc.dich.esisteQuadro(quadro)) {
			for(int indmod=1; indmod<=getNumMaxMod(); indmod++) {
				String codice, riga, modulo = Util.formNum(8, indmod);
				
				codice = quadro + "001001" + modulo;
				String cf = S(codice);
				
				// This check and the controlloCN check below are independent, so a missing code
				// can produce both 1016 and 1345.
				if (!doc.dich.esisteCampo(codice) || Util.isNonValorizzato(cf))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

				if (!Util.controlloCN(cf)) {
					DIA(4, "1345", codice, "");
				}

				boolean esistonoDatiCatastali = doc.dich.esisteQuadroRigaModello(quadro, "002", modulo);
				boolean esisteDomandaAccatastamento = doc.dich.esisteQuadroRigaModello(quadro, "003", modulo);
				
				if(esistonoDatiCatastali){
					String quadroRiga = quadro + "002";
					codice = quadroRiga + "001" + modulo;
					if (!doc.esisteCampo(codice)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					} else if(S(codice).length() < 4){
						// The length check keeps substring(0,4) below from throwing on a value
						// shorter than four characters.
						DIA(d.getInf().BLOCCANTE_NO_BP, "1097", codice, S(codice));
					} else {
						//controllo codici catastali
						if (!ComuniProvincia.esisteCodCat(S(codice).substring(0,4)))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1097", codice, S(codice));
					}
					codice = quadroRiga + "002" + modulo; if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					codice = quadroRiga + "005" + modulo; if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					// Column A06 is reported with severity 4 instead of the blocking level used
					// for columns 001, 002 and 005.
					codice = quadroRiga + "A06" + modulo; if (!doc.esisteCampo(codice)) DIA(4, "1016", codice, "");
					// When rows 002 and 003 are both present, code 1833 is emitted here and again
					// at the end of the row 003 branch, with spaces in place of the column.
					if(esisteDomandaAccatastamento) DIA(4, "1833", quadroRiga + "   " + modulo, "");
				}
				
				if(esisteDomandaAccatastamento){ 
					String quadroRiga = quadro + "003";
					// Columns 001 to 003 of row 003 must all exist.
					for(int i=1; i<=3; i++){ riga = Util.formNum(3, i);
						codice = quadroRiga + riga + modulo; if (!doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					}
					if(esistonoDatiCatastali) DIA(4, "1833", quadroRiga + "   " + modulo, "");
				}
				
				for(int indriga=4; indriga<=ultimaRiga; indriga++) { 
					riga = Util.formNum(3, indriga);
					if(doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
						String quadroRiga = quadro + riga;

						codice = quadroRiga + "001" + modulo; 
						String cfFornitore = S(codice);
						// A missing fiscal code is accepted when column 009 of the same row
						// exists.
						if((!doc.dich.esisteCampo(codice) || Util.isNonValorizzato(cfFornitore)) && !doc.esisteCampo(quadroRiga + "009" + modulo))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, ""); 
						codice = quadroRiga + "002" + modulo;
						if(!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");		
						
						codice = quadroRiga + "008" + modulo; if(!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					}
				}
			}
		} 		
	}
}
