/*
 * Checks how a declaration's tax credit is split among refund, offset and consolidated-group
 * amounts for the section given by quadro and a base row riga, and reports each broken rule
 * through DIA. The amount fields sit on the rows after riga: riga+1 credit, riga+2 excess, riga+3
 * refund with its detail columns, riga+4 offset, riga+5 consolidated. For quadro VX,
 * liquidaComponente first calls preparaImposta, which totals the VL modules into a debit or a
 * credit, passes them to inserisciCampo and may move all the credit into the offset. For RX the
 * credit is read from the form instead.
 */
package it.zallavo.entrate.sco.liquidatori2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DeterminazioneImposta extends Liquidatore {
	
	String quadro;
	/**
	 * Base row: preparaImposta puts the debit on this row, and every other row used is an offset
	 * from it, e.g. riga 30 gives credit on 31 through consolidated on 35.
	 */
	int riga;
	/**
	 * Only values 3 and 4 are tested: they drop bankruptcy amounts in preparaImposta and forbid a
	 * nonzero "di cui" for VX (check 3302).
	 */
	int codiceCarica;
	boolean ivaBase;
	/**
	 * Added to base codes 1742 and 1807 only, so VX reports 3242 and 3307; the other codes are not
	 * shifted.
	 */
	int delta_codice_errore = 0;
	/**
	 * When false, a column-007 value of 1 on the refund row is reported as 3378.
	 */
	boolean requisiti;
	
	public DeterminazioneImposta(Trace trace, ContenutoDocumento doc, String quadro, int riga, boolean ivaBase, int codiceCarica, boolean requisiti) {
		super(trace, doc);
		
		this.quadro=quadro;
		this.riga=riga;
		this.ivaBase=ivaBase;
		this.codiceCarica=codiceCarica;
		this.requisiti=requisiti;
		
		if (quadro.equals("VX"))
			delta_codice_errore = 1500;
	}
	
	
	protected void liquidaComponente() { 
		// Severity for check 1810 only; every other check uses BLOCCANTE_NO_BP, and ASSISTENZA
		// raises 1810 to that level too.
		int codConferma = d.getInf().CONFERMA;
		long creditoDisponibile = 0;
		
		if (quadro.equals("VX")) {
			// Runs before the reads below so that the values preparaImposta hands to
			// inserisciCampo come first; for quadri other than VX and RX the credit stays 0.
			creditoDisponibile = preparaImposta();
		}
		
		long di_eccedenza=0;
		long compensazione=0;
		long rimborso=0;
		long consolidato=0;
		
		if (d.getInf().ASSISTENZA)
			codConferma = d.getInf().BLOCCANTE_NO_BP;
		
		
		String codiceCredito=quadro+Util.formNum(3, riga+1)+"001"+"00000001";
		String codiceEccedenza = quadro+Util.formNum(3, riga+2)+"001"+"00000001";
		String codiceRimborso=quadro+Util.formNum(3, riga+3)+"001"+"00000001";
		String codiceCompensazione=quadro+Util.formNum(3, riga+4)+"001"+"00000001";
		String codiceConsolidato=quadro+Util.formNum(3, riga+5)+"002"+"00000001";

		
		// RX takes the consolidated amount from column 001 instead of 002 and reads the available
		// credit straight from the credit row.
		if (quadro.equals("RX")) {
			codiceConsolidato = quadro+Util.formNum(3, riga+5)+"001"+"00000001";
			creditoDisponibile = L(codiceCredito);
		}	

		
		di_eccedenza = L(codiceEccedenza);
		rimborso = L(codiceRimborso);
		compensazione = L(codiceCompensazione);
		consolidato = L(codiceConsolidato);
	
		long somma=rimborso+compensazione+consolidato;
		
		// 1742, spostato di 1500 per il quadro VX
		String codiceErrore = Util.format(1742+delta_codice_errore);
		
		// With value 4 only the excess must be split; otherwise credit plus excess must be split,
		// e.g. credit 500 and excess 200 need refund, offset and consolidated summing to 700, and
		// 650 is reported.
		if (L("VA01500100000001") == 4) {
		
			// l'eccedenza deve essere interamente ripartita
			if (di_eccedenza!=somma)
				DIA(d.getInf().BLOCCANTE_NO_BP, codiceErrore, codiceEccedenza ,"","");
		
		} else {
			long creditoDichiarazione = creditoDisponibile + di_eccedenza;
			// il credito complessivo deve essere interamente ripartito
			if (creditoDichiarazione != somma)
				DIA(d.getInf().BLOCCANTE_NO_BP, codiceErrore, codiceCredito,somma+"",creditoDichiarazione);	
		
			// 1807, spostato di 1500 per il quadro VX
			if (L("VA01500100000001") != 0) {
		
				// la compensazione non puo' essere inferiore al credito disponibile
				codiceErrore = Util.format(1807+delta_codice_errore);
				// Checked only when the VA value is nonzero and not 4: an offset of 300 against a
				// credit of 500 is reported.
				if (compensazione < creditoDisponibile)
					DIA(d.getInf().BLOCCANTE_NO_BP,codiceErrore,codiceCompensazione,"","");
			}
		}
		
			
			String quadroRigaRimborso = quadro+Util.formNum(3,riga+3);

			// Column 002 of the refund row is the "di cui" part, tested below against the refund,
			// the limit and the causal code.
			String codiceDiCui = quadroRigaRimborso + "002" + "00000001";
			long diCui = L(codiceDiCui);	
			if (quadro.equals("VX") && diCui != 0 && (codiceCarica == 3 || codiceCarica == 4)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "3302", codiceDiCui, "", "");	
			}
			
			
			
			// 1415 il "di cui" non puo' superare il rimborso
			if (diCui > rimborso)
		        DIA(d.getInf().BLOCCANTE_NO_BP,"1415",codiceDiCui,S(codiceDiCui),rimborso);
		
			// The limit is 700000 when column 006 of the refund row is zero and 1000000 otherwise.
			long limite= L(quadroRigaRimborso + "006" + "00000001")==0?700000:1000000;
			// 1027 Ammontare chiesto a rimborso > LIMITE
			if (diCui > limite) {
		        DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codiceDiCui,S(codiceDiCui),limite);
	        }
		
		    // 1808 "di cui" non ammesso con causale 1
			String codiceCausale=quadroRigaRimborso+"003"+"00000001";
			int causale = I(codiceCausale);
			if (diCui !=0 && causale==1)
		        DIA(d.getInf().BLOCCANTE_NO_BP,"1808",codiceDiCui,S(codiceDiCui),"");
		
			// 1012 Codice causale non ammesso per IVA base
			if (ivaBase) {
				// && binds tighter than ||, so causal codes 5, 6, 7 and 10 are rejected.
				if (causale>=5 && causale <=7 || causale == 10)
			        DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codiceCausale,S(codiceCausale),"");
			}
			
			// 1016 Assenza codice causale
			if (rimborso != 0 && causale==0)
		        DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceCausale,"","");
		
		
			// 3370 campi del rigo di rimborso compilati senza rimborso
			for (int i=3;i<=8;i++) {
				// i runs from 3 to 8, covering columns 003 to 008 of the refund row; each positive
				// column without a refund is reported on its own.
				String codice = quadroRigaRimborso+
		    					Util.formNum(3, i)+
		    					"00000001";
			
				if (L(codice)>0 && rimborso==0) 
					DIA(d.getInf().BLOCCANTE_NO_BP,"3370",codice,S(codice));
		    
		    }	 
		
			
		    String codiceEsonero=quadroRigaRimborso+ "007"+ "00000001";
		    if (L(codiceEsonero)==1 && !requisiti)
				DIA(d.getInf().BLOCCANTE_NO_BP,"3378",codiceEsonero,"");
		
		    String codiceAtt9D=quadroRigaRimborso+ "09D"+ "00000001";
		    // A column-007 value of 1 also needs the 09D field to be present, whatever requisiti
		    // says.
		    if (L(codiceEsonero)==1 && !doc.dich.esisteCampo(codiceAtt9D))
				DIA(d.getInf().BLOCCANTE_NO_BP,"3379",codiceEsonero,"");
		    
		    String codicePrior=quadroRigaRimborso+ "004"+ "00000001";
		    String codice17ter=quadroRigaRimborso+ "005"+ "00000001";
		    // Columns 004 and 005 go together: 004 equal to 6 needs a nonzero 005 (3390), and a
		    // positive 005 needs 004 equal to 6 (3391).
		    if (L(codicePrior)==6 && L(codice17ter)==0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"3390",codicePrior,"");
		
		    if (L(codicePrior)!=6 && L(codice17ter)>0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"3391",codicePrior,"");
	
		/*
			Se Vax09A, Vax09B o Vax09C diversi da vuoto allora Vax09D deve essere compilato 
			3380 Diverso da vuoto - campo obbligatorio
			Se Vax09D uguale a 1 Vax09A, Vax09B e Vax09C devono essere non vuoti 
			3381 Vax09D uguale a 1 Vax09A, Vax09B e Vax09C devono essere non vuoti */
	    String codiceAtt9A=quadroRigaRimborso+ "09A"+ "00000001";
	    String codiceAtt9B=quadroRigaRimborso+ "09B"+ "00000001";
	    String codiceAtt9C=quadroRigaRimborso+ "09C"+ "00000001";
	    // The 09A to 09C values are summed, so any positive total counts as filled in.
	    if (L(codiceAtt9A)+L(codiceAtt9B)+L(codiceAtt9C)>0 && L(codiceAtt9D)==0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"3380",codiceAtt9D,"","");
	    
	    if (L(codiceAtt9A)+L(codiceAtt9B)+L(codiceAtt9C)==0 && L(codiceAtt9D)==1)
			DIA(d.getInf().BLOCCANTE_NO_BP,"3381",codiceAtt9D,"","");
	    
	    // 3392 si segnala solo se non esistono quadri VK
	    if (doc.dich.esisteCampo(codiceAtt9D) && L(codiceEsonero)!=1 && !doc.esisteQuadro("VK")) {
			// Reported when 09D is present but column 007 is not 1 and the document has no VK
			// quadro.
			DIA(d.getInf().BLOCCANTE_NO_BP,"3392",codiceAtt9D,S(codiceAtt9D));
		}
	    
	    String codicecampo1 = quadroRigaRimborso+ "007"+ "00000001";
	    boolean esistecampo1 = doc.dich.esisteCampo(codicecampo1);
	    boolean esistecampo2 = doc.dich.esisteCampo(quadroRigaRimborso+ "008"+ "00000001");
	    
		// For RX no check follows; other quadri test columns 001 and 002 of the consolidated row,
		// which must be both present or both absent.
		if (!quadro.equals("RX")) {
			codicecampo1	  = quadro+Util.formNum(3, riga+5)+"001"+"00000001";
		    esistecampo1 	  = doc.dich.esisteCampo(codicecampo1);
		    esistecampo2 	  = doc.dich.esisteCampo(quadro+Util.formNum(3, riga+5)+"002"+"00000001");
		    
		    // 1810 i due campi del rigo devono essere compilati entrambi o nessuno
			if (esistecampo1 && !esistecampo2 || !esistecampo1 && esistecampo2)
				DIA(codConferma,"1810",codicecampo1,"","");
			
			
		}


          }

	
	/**
	 * Totals the VL modules into a tax balance, splits it into debit or credit, hands both to
	 * inserisciCampo, checks them with 1018 and returns the credit left to split.
	 */
	public long preparaImposta() { 
		long imposta = 0;
		long fallimento = 0;
		String codiceDebito = quadro+Util.formNum(3, riga)+"001"+"00000001";
		String codiceCredito=quadro+Util.formNum(3, riga+1)+"001"+"00000001";
		
		int maxMod = doc.dich.maxModuliDaQuadro("VL");		
		long creditoDisponibile = 0;	
		
		// Value 12 selects a per-module pass in which later modules adjust the first one's result;
		// any other value sums every module straight.
		if (L("VK00100200000001")==12) {
			// With values 1 or 3, every module adds 038 minus 039 to the tax and 010 plus 040 to
			// the credit, and modules after the first also add 027 to both.
			boolean incorporazioneEsternaAlGruppo = L("VK00200100000001")==1 || L("VK00200100000001")==3;
			
			for (int i=1;i<=maxMod;i++) {
					String nMod = Util.formNum(8, i);
					if (incorporazioneEsternaAlGruppo) {
						imposta+=L("VL038001"+nMod)-L("VL039001"+nMod);
						creditoDisponibile+=L("VL010001"+nMod)+L("VL040001"+nMod);
						if (i>1) {
							long creditoDiniego=L("VL027001"+nMod);
							imposta+=creditoDiniego;
							creditoDisponibile+=creditoDiniego;
						}
					} else if (i==1) {
						imposta=L("VL038001"+nMod)-L("VL039001"+nMod);;
						creditoDisponibile=L("VL010001"+nMod)+L("VL040001"+nMod);
					} else {
						// Later modules change only the credit, by 039 plus 040 minus 038, leaving
						// the tax from module 1.
						creditoDisponibile=creditoDisponibile+L("VL039001"+nMod)+L("VL040001"+nMod)-L("VL038001"+nMod);
					}
			}// for
			
			// A negative credit from those subtractions is clamped to 0.
			if (creditoDisponibile<0) 
				creditoDisponibile=0;
		} else {
			for (int i=1;i<=maxMod;i++) {
					String nMod = Util.formNum(8, i);
					// E.g. 038 of 1000, 039 of 200 and 040 of 100 add 700 to the tax.
					imposta+=L("VL038001"+nMod)-L("VL039001"+nMod) - L("VL040001"+nMod);
					// Modules flagged 1 in VA003 also collect 038 minus 039 into fallimento, which
					// is subtracted only for codiceCarica 3 or 4.
					if (L("VA003001"+nMod)==1) {
						fallimento += L("VL038001"+nMod) - L("VL039001"+nMod);	
					}
			}//for
			
		    if ((codiceCarica == 3 || codiceCarica == 4) && fallimento > 0)
		    	imposta=imposta-fallimento; 
		}
		
		long credito = 0;
		long debito = 0;
		
		// A positive tax is a debit; zero or negative becomes a credit of its absolute value, e.g.
		// -300 gives 300, and outside case 12 that credit replaces creditoDisponibile.
		if (imposta>0) {
			debito = imposta;
			credito=0;
		} else {
			credito=Math.abs(imposta);
			debito=0;
			if (L("VK00100200000001") != 12) 
				creditoDisponibile=credito;
		}
		
		
		inserisciCampo(codiceDebito,   debito);
		inserisciCampo(codiceCredito, credito);
		
		// Above 10, any difference from the computed debit is reported; at 10 or less, a stored 0
		// is also accepted.
		if (debito > 10) {
			if (L(codiceDebito) != debito) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codiceDebito,S(codiceDebito), debito);
			}
		} else 
		    if (L(codiceDebito) != debito && L(codiceDebito)!= 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codiceDebito,S(codiceDebito), debito);
			}
		
		
		if (L(codiceCredito) != credito) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codiceCredito,S(codiceCredito),credito);
		}
		
		String codiceEccedenza=quadro+Util.formNum(3, riga+2)+"001"+"00000001";
		long di_eccedenza = L(codiceEccedenza);
		long creditoDaRipartire = creditoDisponibile + di_eccedenza;
		
		// Matches liquidaComponente: with value 4 only the excess is split.
		if (this.L("VA01500100000001") == 4) {
			creditoDaRipartire = L(codiceEccedenza);
		}
		
		String codiceRimborso=quadro+Util.formNum(3, riga+3)+"001"+"00000001";
		String codiceCompensazione=quadro+Util.formNum(3, riga+4)+"001"+"00000001";
		String codiceConsolidato=quadro+Util.formNum(3, riga+5)+"002"+"00000001";
		
		
		// se la ripartizione non torna, tutto il credito va in compensazione
		if (L(codiceRimborso)+L(codiceCompensazione)+L(codiceConsolidato) != creditoDaRipartire) {
			// When refund, offset and consolidated don't add up to the amount to split, refund and
			// consolidated get 0 and the offset gets all of it.
			inserisciCampo(codiceRimborso,   0.0);
			inserisciCampo(codiceCompensazione,   creditoDaRipartire);
			inserisciCampo(codiceConsolidato,   0.0);
		}
		
		
		// The returned value feeds liquidaComponente's split and offset checks.
		return creditoDisponibile;
	}

	
	
}
