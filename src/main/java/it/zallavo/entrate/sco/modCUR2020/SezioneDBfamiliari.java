/*
 * Checks the family rows of quadro DB for one percipient and reports each broken rule through DIA.
 * liquidaComponente walks every module and each present row in [indPrimaRiga, indUltimaRiga),
 * applying checks that depend on whether the row is the first, the second or a later one. The
 * first row's fiscal code is searched among the later rows by liquidaFAcodFiscConiuge. Rows with
 * relation "D" or "F" are counted across all modules for a last check on row 610 of module 1.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBfamiliari extends Sezione {
	
	private String 	valueCfPerc 	= null;
	/**
	 * Severity of messages 5095 and 5097; when it is not CONFERMA their codes are raised by 100.
	 */
	private int 	codError 		= 0;
	/**
	 * Inclusive start of the row range; this row gets the first-row checks and is skipped by the
	 * code search.
	 */
	private int 	indPrimaRiga 	= 0;
	private int		indUltimaRiga	= 0;
	
	
	/* ===================================================================== */
	public SezioneDBfamiliari(Trace d, ContenutoDocumento doc, String percipiente, int codGravError, int primaRiga, int ultimaRiga) {
		super(d, doc, "DB");
		this.valueCfPerc = percipiente;
		this.codError = codGravError;
		this.indPrimaRiga = primaRiga;
		this.indUltimaRiga = ultimaRiga;
	}
	
	
	/* ===================================================================== */
	@Override
	protected void liquidaComponente()
	{
		int  contNumFigli   = 0;
		// With codError not CONFERMA this is 100, so 5095 is reported as 5195.
		int  codMessErr		= (this.codError==d.getInf().CONFERMA) ? 0 : 100;
		
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			// Eight-digit module number as in the literal "00000001"; field keys are quadro,
			// three-digit row, three-character column and this module.
			final String mioModello = Util.formNum(8, indmod);
			for (int indriga=indPrimaRiga; indriga < indUltimaRiga ; indriga++) {
				// salvare la riga del quadro
				final String miaRiga	= Util.formNum(3, indriga);
				final String quadroRiga	= quadro + miaRiga;
				if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)) {
					// leggere le informazioni dal contenuto dichiarazione
					final String 	relazParent 		= S(quadroRiga + "001" + mioModello).trim();
		  			final String 	cf         			= S(quadroRiga + "004" + mioModello).trim();
		  			final int 		mesiCarico 			= I(quadroRiga + "005" + mioModello);
		  			final int 		mesiMinore3Anni 	= I(quadroRiga + "006" + mioModello);
		  			final String   	percDetrazC 		= S(quadroRiga + "B07" + mioModello).trim();
					final double   	perc 				= D(quadroRiga + "A07" + mioModello);
		  			
		  			//////////////////////////////// CONTROLLI ROSSI DB ////////////////////////
		  			
		  			// blocco: relazione di parentela assente
		  			if (relazParent.equals("0")) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "5077", quadroRiga + "001" + mioModello, "", "", "", valueCfPerc);
					}
		  			else if (relazParent.equals("D") || relazParent.equals("F")) {
		  				// Counted over every module and row, first row included, for the row-610
		  				// check after the loops.
		  				contNumFigli++;
		  			}
		  			
		  			// A code of "0" counts as missing and blocks with 5198; a present code equal
		  			// to either of the two values read through S draws warning 5078.
		  			if (!cf.equals("0")) {
			  			if (cf.equals(S("B2")) || 
			  				cf.equals(S("DA00200100000001"))) {
			  				DIA(d.getInf().WARNING_CONTROLLI, "5078", quadroRiga + "004" + mioModello, "", "", "", valueCfPerc);
			  			}
		  			}
		  			else {
		  				DIA(d.getInf().BLOCCANTE_NO_BP, "5198", quadroRiga + "004" + mioModello, "", "", "", valueCfPerc);
		  			}
		  			
		  			// riga compilata con"Mesi a carico"=0
		  			if (indriga != indPrimaRiga && mesiCarico==0) {
		  				DIA(d.getInf().BLOCCANTE_NO_BP, "5079", quadroRiga + "005" + mioModello, "", "", "", valueCfPerc);
		  			}
		  			
		  			
		  			// prima riga: codice fiscale assente e "Mesi a carico"="0"
		  			if (indriga == indPrimaRiga) {
		  				if (cf.equals("0") && mesiCarico==0) {
		  					DIA(d.getInf().WARNING_CONTROLLI, "5081", quadroRiga + "001" + mioModello, "", "", "", valueCfPerc);
		  				}
		  				
		  				// controllo sostanziale su "C.F. coniuge" 
		  				if (!cf.equals("0")) {
		  					// The search runs only for a code accepted by Util.controlloCFlegacy,
		  					// and 5082 is placed on the matching later row's code field, not on
		  					// this row.
		  					if (Util.controlloCFlegacy(cf)) {
		  						String campoCFfamiliare = liquidaFAcodFiscConiuge(cf);
			  					if (campoCFfamiliare != null) {
		  							DIA(d.getInf().WARNING_CONTROLLI, "5082", campoCFfamiliare, "", "", "", valueCfPerc);
		  						}
		  					}
		  				}
		  			}
		  			
		  			if (indriga > indPrimaRiga) {
		  				// riga diversa dalla prima con flag "C" (o percentuale) compilati e "Mesi a carico=0"
		  				if ((percDetrazC.equals("C") || perc>0.0) && mesiCarico==0) {
		  					DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "005" + mioModello, "", "", "", valueCfPerc);
			  			}
		  				
		  				// percentuale e flag "C" non possono essere compilati insieme
		  		  		if (D(quadroRiga + "A07" + mioModello) != 0.0 && S(quadroRiga + "B07" + mioModello).equals("C")) {
		  		  			// The blocking code depends on currentSystem: 5093 on the A07 field
		  		  			// when it is 0, otherwise 5094 on a key whose column part is three
		  		  			// spaces.
		  		  			if (d.getInf().currentSystem == 0) {
				  		  		DIA(d.getInf().BLOCCANTE_NO_BP, "5093", quadroRiga + "A07" + mioModello, "", "", "", valueCfPerc);
		  		  			}
		  		  			else {
				  		  		DIA(d.getInf().BLOCCANTE_NO_BP, "5094", quadroRiga + "   " + mioModello, "", "", "", valueCfPerc);
		  		  			}
		  		  		}
		  		  		
		  				// blocco: mesi con eta' minore di 3 anni superiori ai mesi a carico
		  				if (L(quadroRiga + "006" + mioModello) > L(quadroRiga + "005" + mioModello)) 
		  					DIA(codError, "" + (5095+codMessErr), quadroRiga + "006" + mioModello, "", "", "", valueCfPerc);
		  				
		  				// Blocks with 5096 when column 008 is 1 and the row is an ascendant ("A")
		  				// or has neither a percentage of 100 nor the "C" flag.
		  				if (I(quadroRiga + "008" + mioModello) == 1 &&
		  					((D(quadroRiga + "A07" + mioModello) != 100.0 && !S(quadroRiga + "B07" + mioModello).equals("C")) ||
		  					 S(quadroRiga + "001" + mioModello).equals("A"))) {
		  					DIA(d.getInf().BLOCCANTE_NO_BP, "5096", quadroRiga + "008" + mioModello, "", "", "", valueCfPerc);
		  				}
		  			}
		  			
		  			// Only from the third row of the range on, so the second row skips these
		  			// checks.
		  			if (indriga > indPrimaRiga + 1) {
		  				
		  				if (relazParent.equals("A")) { // ASCENDENTI
		  					
		  					// blocco: ascendenti con flag "C"
			  				if (percDetrazC.equals("C")) {
				  	  			DIA(d.getInf().BLOCCANTE_NO_BP, "5085", quadroRiga + "001" + mioModello, "", "", "", valueCfPerc);
			  				}
			  				
			  				
			  				if (mesiMinore3Anni > 0) {
			  					DIA(d.getInf().WARNING_CONTROLLI, "5086", quadroRiga + "001" + mioModello, "", "", "", valueCfPerc);
			  				}
		  				}
		  			
			  			else {
			  				// altri familiari: segnalazione se manca la riga 602 del primo modulo
			  				if (!doc.dich.esisteQuadroRigaModello(quadro, "602", "00000001")) {
			  							DIA(d.getInf().WARNING_CONTROLLI, "5087", quadroRiga + "001" + mioModello, "", "", "", valueCfPerc);
			  				}
			  				
			  			}
		  			}

		  		} // es.riga
			} //riga
		} // ind.mod

		// blocco "05097": riga 610 presente con meno di 4 figli rilevati
		if (contNumFigli < 4 && doc.dich.esisteQuadroRigaModello(quadro, "610", "00000001") ) {
			DIA(this.codError, "" + (5097+codMessErr), quadro + "610" + "001" + "00000001", "", "", "", valueCfPerc);
		}
	
	}


	/* ===================================================================== */
	private String liquidaFAcodFiscConiuge(String codFiscConiuge) {

		// Returns the column-004 key of the first row, scanning modules and then rows in ascending
		// order, whose trimmed code is not "0", equals the given one and whose relation is not
		// "A", or null if none matches. Rows start after indPrimaRiga in every module, so the
		// first row never matches itself.
		String codice = null;

		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			String modulo = Util.formNum(8, indmod);
			for (int indriga=indPrimaRiga + 1; indriga < indUltimaRiga ; indriga++) {
				String riga = Util.formNum(3, indriga);
				String quadroRiga = quadro + riga;			
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					String codFiscFamiliare = S(quadroRiga + "004" + modulo).trim();
					if (!codFiscFamiliare.equals("0") && 
						codFiscConiuge.equals(codFiscFamiliare) && 
						!S(quadroRiga + "001" + modulo).equals("A")) {
						codice = quadroRiga + "004" + modulo;
						return codice;
					}
				}
			}
		}
		return codice;
	}
}
