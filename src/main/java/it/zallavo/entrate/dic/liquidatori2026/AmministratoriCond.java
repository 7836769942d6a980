/*
 * Validates a condominium administrator quadro across all modules, using DIA to report missing or
 * invalid fields. For each module it checks the administrator CF, then the cadastral data row 002
 * and the registration request row 003, then every supplier row from 004 up to ultimaRiga. Each
 * field key is built by concatenating quadro, a three-character row, a three-character field code
 * and the module number from Util.formNum(8, indmod).
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;

public class AmministratoriCond extends Quadro {

	/**
	 * Last supplier row to scan, inclusive; supplier rows start at 4, so a value below 4 skips the
	 * supplier checks.
	 */
	int ultimaRiga;
	
	// Costruttore
	
	public AmministratoriCond (Trace trace, ContenutoDocumento doc, String quadro, String quadroDaLiquidare, int ultimaRiga) {
		
		super(trace,doc,quadro,quadroDaLiquidare);
		this.ultimaRiga=ultimaRiga;
		
	}

	// Implementazioni metodi
	protected void liquidaComponente() {
		
		String quadroRiga, codice, modulo, riga, cf, cfFornitore;
		boolean esistonoDatiCatastali, esisteDomandaAccatastamento;
		int indmod, indriga;
		
		// Il quadro non è composto da componenti, ma da un certo numero di moduli
		if (doc.dich.esisteQuadro(quadro)) {
			// Runs over every possible module up to getNumMaxMod(), not just filled ones. Row
			// checks below are guarded by esisteQuadroRigaModello.
			for (indmod=1; indmod<=getNumMaxMod(); indmod++)
			{
				modulo=Util.formNum(8, indmod);
				
				// CODICE FISCALE AMMINISTRATORE
				
				codice=quadro+"001"+"001"+modulo;
				// The value is read before the existence check because the check-number test below
				// uses it whether or not the field exists.
				cf=S(codice);			
				if (doc.dich.esisteCampo(codice)) {
					// A field that exists but is blank gets the same 1016 as a field that is
					// absent.
					if (Util.isNonValorizzato(cf)) { DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice, ""); }
				}
				else {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice, "");
				}
				
				//Control check number per codice fiscale amministratore
				if ( !Util.controlloCN (cf) ) { DIA(4, "1345",codice, ""); }
				
				// Controllo se esistono dati catastali
				esistonoDatiCatastali=doc.dich.esisteQuadroRigaModello(quadro, "002", modulo);
				esisteDomandaAccatastamento=doc.dich.esisteQuadroRigaModello(quadro, "003", modulo);
				
				if (esistonoDatiCatastali)
				{
					quadroRiga=quadro+"002";
					
					// Sezione catastale
					codice=quadroRiga+"001"+modulo;
					if (!doc.esisteCampo(codice)) { DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice, ""); }
					else 
					{ 
						// Values shorter than 4 characters are reported here so that
						// substring(0,4) below cannot throw.
						if (S(codice).length()<4) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1097",codice, S(codice));
						}
						else {
							if (!ComuniProvincia.esisteCodCat(S(codice).substring(0,4))) {
								DIA(d.getInf().BLOCCANTE_NO_BP, "1097",codice, S(codice));
							}
						}
					}
					
					//Tipo Catasto
					codice=quadroRiga+"002"+modulo;
					if (!doc.esisteCampo(codice)) { DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice, ""); }
					
					//Immobile
					
					// particella catastale
					codice=quadroRiga+"005"+modulo;
					if (!doc.esisteCampo(codice)) { DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice, ""); }
					
					// subalterno - il campo è a libera compilazione
					codice=quadroRiga+"A06"+modulo;
					// The subalterno is reported at level 4 instead of the blocking level used for
					// the other cadastral fields.
					if (!doc.esisteCampo(codice)) { DIA(4, "1016",codice, ""); }
					
					if (esisteDomandaAccatastamento) {
						// Rows 002 and 003 are mutually exclusive: when both are present, each
						// gets 1833, keyed by row plus three spaces plus module.
						DIA(4, "1833",quadroRiga+"   "+modulo, "");
					}
				}

				if (esisteDomandaAccatastamento) {
					quadroRiga=quadro+"003";
					
					// Checks fields 001, 002 and 003 of row 003.
					for (int i=1; i<=3;i++) {
						codice=quadroRiga+Util.formNum(3,i)+modulo;
						if (!doc.dich.esisteCampo(codice)) { DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice, ""); }
					}
					if (esistonoDatiCatastali) {
						DIA(4, "1833",quadroRiga+"   "+modulo, "");
					}
				} 
				
				// Controllo CF fornitore
				for (indriga=4; indriga<=ultimaRiga; indriga++)
				{
					riga=Util.formNum(3, indriga);
					if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
					{ 
						quadroRiga=quadro+riga;
						// CODICE FISCALE DEL FORNITORE
						codice=quadroRiga+"001"+modulo;
						cfFornitore=S(codice);
						// A missing or blank supplier CF is tolerated when field 009 of the same
						// row exists.
						if (!doc.dich.esisteCampo(codice) || Util.isNonValorizzato(cfFornitore)) { 
							if (!doc.esisteCampo(quadroRiga+"009"+modulo)) {
								DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice, ""); 
							}	
						}
						
						// Natura del fornitore
						codice=quadroRiga+"002"+modulo;
						if (!doc.esisteCampo(codice)) { DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice, ""); }
						
						// IVA
						codice=quadroRiga+"008"+modulo;
						if (!doc.esisteCampo(codice)) { DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice, ""); }
					}
				}		
			}
			
		}
	
	}

}
