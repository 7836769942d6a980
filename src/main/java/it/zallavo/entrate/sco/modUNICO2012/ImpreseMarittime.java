/*
 * Checks and recomputes a tonnage-based income section of the form for quadro RT or RJ, using the
 * period bounds given to the constructor. Field codes are built as quadro, a three-character row,
 * a three-character column and an eight-character module, as literals like "008001"+"00000001"
 * show. preliquidaComponente zeroes the derived fields first. liquidaComponente then checks every
 * module's rows 2 to 7, derives each row's income and sums it into the module-1 total. After that
 * it rebuilds the quadro totals and the final sections. For RJ only, the offset r moves the later
 * rows down by one, and the result is also checked against prior losses and column 015 001.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class ImpreseMarittime extends Quadro {
	/**
	 * Period bounds set by the constructor; each detail row compares its column 009 with
	 * Util.countDays between them.
	 */
	String dataI = "";
	String dataF = "";
	
	// scostamento delle righe: 1 per il quadro RJ, 0 altrimenti
	int r = 0;
	
	
	
	/**
	 * Zeroes the module-1 fields that liquidaComponente recomputes. RT gets row 014 column 001 and
	 * other quadri row 015 column 002, matching the switch where the income total is written.
	 */
	@Override
	protected void preliquidaComponente() {
		
		inserisciCampo(quadro+"008001"+"00000001",0);
		inserisciCampo(quadro+"013003"+"00000001",0);
		if (quadro.equals("RT")) 
			inserisciCampo(quadro+"014001"+"00000001",0);
		else	
			inserisciCampo(quadro+"015002"+"00000001",0);
		inserisciCampo(quadro+Util.formNum(3,14+r)+"001"+"00000001",0);
		inserisciCampo(quadro+Util.formNum(3,17+r)+"002"+"00000001",0);
 		inserisciCampo(quadro+Util.formNum(3,17+r)+"003"+"00000001",0);
 		for(int rr=18+r;rr<=18+r+2;rr++) {
 			inserisciCampo(quadro+Util.formNum(3,rr)+"004"+"00000001",0);
 			inserisciCampo(quadro+Util.formNum(3,rr)+"008"+"00000001",0);
 		}
	}
	@Override
	protected void liquidaComponente() {
		String codice;
		double calcolato = 0;
		long totale=0;
						         							
		// Walks every module and rows 2 to 7. The loop variable r hides the offset field, so code
		// in this loop never sees the RJ shift.
		for(int m=1; m<=getNumMaxMod(); m++) {		
			String modulo = Util.formNum(8,m);
									
			for(int r=2; r<=7; r++) {
				String riga = Util.formNum(3,r);
								
					// Columns 016 and 018 are zeroed for every row and module before the existence
					// test, so rows left empty still hold zero.
					inserisciCampo(quadro+riga+"016"+modulo, 0);					
					inserisciCampo(quadro+riga+"018"+modulo, 0);					
									
					if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){  
						
						codice = quadro+riga+"001"+modulo;
						if (!doc.dich.esisteCampo(codice))
							DIA(d.getInf().CONFERMA, "1016", codice, "");
												
						codice = quadro+riga+"004"+modulo;
						if (L(codice)==0)
							DIA(d.getInf().CONFERMA, "1016", codice, "");
						//se la colonna 005 non è compilata, devono esserlo le colonne 002 e 003
						codice = quadro+riga+"005"+modulo;
						if (L(codice)==0) {
							codice = quadro+riga+"002"+modulo;
							if (L(codice)==0)
								DIA(d.getInf().CONFERMA, "5566", codice, "");									 
							codice = quadro+riga+"003"+modulo;
							if (L(codice)==0)
								DIA(d.getInf().CONFERMA, "5566", codice, ""); 
						}
						else {
							//se presente, non devono essere compilate le colonne 002 e 003.
							codice = quadro+riga+"002"+modulo;
							if (L(codice)!=0)
								DIA(d.getInf().CONFERMA, "5567", codice, "");
							codice = quadro+riga+"003"+modulo;
							if (L(codice)!=0)
								DIA(d.getInf().CONFERMA, "5567", codice, ""); 						 
						}
								
						codice = quadro+riga+"006"+modulo;
						if (!doc.dich.esisteCampo(codice))
							DIA(d.getInf().CONFERMA, "1016", codice, "");	
						
						codice = quadro+riga+"007"+modulo;
						if (!doc.dich.esisteCampo(codice))
							DIA(d.getInf().CONFERMA, "1016", codice, "");
						else if (S(codice).length()> 13)	
							DIA(d.getInf().CONFERMA, "5568", codice, S(codice));
						
						// i giorni indicati non possono superare quelli del periodo
						codice = quadro+riga+"009"+modulo;						
						// The day count is recomputed for every row; column 009 above it gives
						// diagnostic 5573 with the limit.
						int numGG = Util.countDays(dataI,dataF);
						if (I(codice) > numGG)		 
							
							DIA(d.getInf().CONFERMA, "5573", codice, S(codice),numGG);
						
						codice = quadro+riga+"012"+modulo;
						if (!doc.dich.esisteCampo(codice) && doc.dich.esisteCampo(quadro+riga+"013"+modulo))
							DIA(d.getInf().CONFERMA, "1300", quadro+riga+"013"+modulo, "");
						
						codice = quadro+riga+"014"+modulo;
						if (!doc.dich.esisteCampo(codice))
							DIA(d.getInf().CONFERMA, "1016", codice, "");
						
						// A column 015 value above column 014 gives only a WARNING_CONTROLLI
						// diagnostic, not a CONFERMA one.
						codice = quadro+riga+"015"+modulo;
						if (!doc.dich.esisteCampo(codice))
							DIA(d.getInf().CONFERMA, "1016", codice, "");	
						else if (L(codice) > L(quadro+riga+"014" + modulo))
							DIA(d.getInf().WARNING_CONTROLLI, "5572", codice, S(codice), L(quadro+riga+"014"+modulo));
						
						codice = quadro+riga+"016"+modulo;
						// controlli sul reddito
						verificaReddito(riga, modulo); 
							 
						codice = quadro+riga+"018"+modulo;
						// Column 018 is column 016 times column 017, rounded: 37 × 1.5 = 55.5
						// gives 56.
						calcolato = Math.round (D(quadro+riga+"016"+modulo)*D(quadro+riga+"017"+modulo));
						inserisciCampo(codice, calcolato);
						controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
						// The value summed is the one just written, so the total at 008 001 adds
						// up the derived values of every row in every module.
						totale +=L(codice);
						
						// colonne 019 e 020: compilate entrambe o nessuna
						codice = quadro+riga+"019"+modulo;
						if (!doc.dich.esisteCampo(codice) && doc.dich.esisteCampo(quadro+riga+"020"+modulo))
							DIA(d.getInf().CONFERMA, "5569", codice, "");
						codice = quadro+riga+"020"+modulo;								
						if (!doc.dich.esisteCampo(codice) && doc.dich.esisteCampo(quadro+riga+"019"+modulo))							
							DIA(d.getInf().CONFERMA, "5570", codice, "");
										
					}
				
			}
		}
		
		//campo 008 001
		codice = quadro+"008001"+"00000001";
		inserisciCampo(codice, totale);
		controllaUguaglianza(codice, totale,  d.getInf().CONFERMA);
				
		
		// Built for row 11 with argument 2 and run before the total below reads column 002 of row
		// 011.
		Riga i = new MaggioreSommaColonne(d, doc, quadro, 11, 2, ((InfUnico)(d.getInf())).BLOCCANTE_NO_BP);
		i.liquida();
		
		//013 003: somma delle colonne 001 e 002
		codice = quadro+"013003"+"00000001";		
		calcolato = L(quadro+"013001"+"00000001") +  L(quadro+"013002"+"00000001"); 
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		// Income is 008+009+010+011 002−012−013 003. For example, 1000+200+0+50−100−150 gives
		// 1000. RT stores it at 014 001; RJ first checks losses and 015 001, then stores it at 015
		// 002.
		codice = quadro+"014"+"001"+"00000001";
		calcolato = L(quadro+"008001"+"00000001") + 
				L(quadro+"009001"+"00000001") + 
				L(quadro+"010001"+"00000001") + 
				L(quadro+"011002"+"00000001") -
				L(quadro+"012001"+"00000001") -
				L(quadro+"013003"+"00000001");			
		if (quadro.equals("RJ")) {
			 controllaPerditePrecedenti(quadro+"014"+"001", quadro+"014"+"002", calcolato);
			controllaACE(calcolato, quadro+"015"+"001");
			// nel quadro RJ il reddito va nella colonna 015 002
			codice = quadro+"015"+"002"+"00000001";				
		}			
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		// The section starts at row 15 for RT and at row 16 for RJ. The second row's column 001
		// may not be below the first row's.
		int prima_riga_sezione = 15+r;
		codice = quadro+Util.formNum(3,prima_riga_sezione+1)+"001"+"00000001";
		if (L(codice) < L(quadro+Util.formNum(3,prima_riga_sezione)+"001"+"00000001")) 																	
			DIA(d.getInf().CONFERMA,"5571", codice, "" );			
		
		// percentuale tra le due righe precedenti
		codice = quadro+Util.formNum(3, prima_riga_sezione+2)+"002"+"00000001";
		// Percentage of the first row over the second, with a zero divisor giving 0. For example,
		// 30 over 120 gives 25.00. A declared value more than 1 away gives diagnostic 1018.
		if (D(quadro+Util.formNum(3, prima_riga_sezione+1)+"001"+"00000001") != 0) 
			calcolato = (D(quadro+Util.formNum(3, prima_riga_sezione)+"001"+"00000001") / 
						D(quadro+Util.formNum(3, prima_riga_sezione+1)+"001"+"00000001")) * 100 ;
		else
			calcolato = 0;
		calcolato = Util.arrotondaDecimali(calcolato,2);	
		inserisciCampo(codice, Util.format(calcolato));
		if (Math.abs(D(codice)-calcolato) > 1)	
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice),calcolato); 
		
		codice = quadro+Util.formNum(3, prima_riga_sezione+2)+"003"+"00000001";	
		calcolato = D(quadro+Util.formNum(3, prima_riga_sezione+2)+"001"+"00000001") * D(quadro+Util.formNum(3,prima_riga_sezione+2)+"002"+"00000001") /100;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);	
		
		
		// Computed from the field before the loop, whose own r hides it. This covers rows 18 to 20
		// for RT and rows 19 to 21 for RJ.
		prima_riga_sezione = 18+r;
		//controlli su ogni riga di sezione X
		for(int r=prima_riga_sezione;r<=prima_riga_sezione+2;r++) {
			String riga = Util.formNum(3,r);
			inserisciCampo(quadro+riga+"004"+"00000001", 0);
			inserisciCampo(quadro+riga+"008"+"00000001", 0);
							
			codice = quadro+riga+"003"+"00000001";
			calcolato = L(quadro+riga+"001"+"00000001")+L(quadro+riga+"002"+"00000001");
			if (D(codice) > calcolato)		
				DIA(d.getInf().CONFERMA, "5553",  codice, S(codice),calcolato);
			
			codice = quadro+riga+"004"+"00000001";
			// Net of column 003, floored at zero. For example, 100+50−30 gives 120. If column 003
			// were 200, check 5553 above fires and 120 becomes 0 here.
			calcolato = L(quadro+riga+"001"+"00000001")+ L(quadro+riga+"002"+"00000001")-L(quadro+riga+"003"+"00000001");		
			if (calcolato < 0)
				calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice,calcolato,  d.getInf().CONFERMA, 3);
			
			codice = quadro+riga+"007"+"00000001";
			calcolato = L(quadro+riga+"005"+"00000001")+ L(quadro+riga+"006"+"00000001");
			if (D(codice) > calcolato)		
				DIA(d.getInf().CONFERMA, "5553",  codice, S(codice),calcolato);
			
			codice = quadro+riga+"008"+"00000001";
			calcolato = L(quadro+riga+"005"+"00000001")+L(quadro+riga+"006"+"00000001") - L(quadro+riga+"007"+"00000001");
			if (calcolato < 0)
				calcolato = 0;
			inserisciCampo(codice, calcolato);
			
			controllaMoltiplicazione(codice,calcolato,  d.getInf().CONFERMA, 3);						
		}		
	}

	/**
	 * Limited losses may reach 80% of income, or 100% when B66 is 3. With income 1000 the limit is
	 * 800, so 900 gives 4190. Full losses may reach income minus limited losses. If limited losses
	 * are 1000, the residue is 0 and any full loss gives 4476 instead.
	 */
	private void controllaPerditePrecedenti(String perdite_limitate, String perdite_piene, double reddito_imponibile) {
		double percentuale = 0.8;
		if (I("B66") == 3)
			 percentuale = 1;
		 
		double limite = Math.round(reddito_imponibile * percentuale);
		String codice = perdite_limitate+"00000001";
		
		//le perdite limitate non possono superare l'80% del reddito (il 100% se B66 vale 3)
		if (L(codice) > limite)
			DIA(((InfUnico)d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
				
		//le perdite piene non possono superare il reddito residuo
		codice = perdite_piene+"00000001";
		limite = reddito_imponibile - L(perdite_limitate+"00000001");
		if (L(codice) > 0 && limite ==0)
			DIA(((InfUnico)d.getInf()).CONFERMA, "4476", codice, S(codice), limite);		
		else if (L(codice) > limite)
			DIA(((InfUnico)d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
		
		// Characters 2 to 4 of the code give the row. For example, "RJ014001" gives 14.
		Riga r = new MaggioreSommaColonne(d, doc, quadro,Integer.parseInt(perdite_limitate.substring(2, 5)), 3, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);		
		r.liquida();
	}
	
	/**
	 * A positive column 015 001 with zero income gives 4176. Separately, it may not exceed the
	 * lower of income and RS045007 module 1. For example, income 500 and RS 300 cap it at 300, and
	 * the two diagnostics can both fire.
	 */
	private void controllaACE(double reddito_imponibile, String ACE) {
		// se compilato, non deve superare il minore tra il reddito e il campo RS045007
		String codice = ACE+"00000001";
		if (L(ACE+"00000001" ) > 0 && reddito_imponibile == 0)
			DIA(((InfUnico)d.getInf()).CONFERMA, "4176", codice, S(codice));
		double calcolato = Math.min(reddito_imponibile ,L("RS04500700000001"));								
		if (L(ACE+"00000001") > calcolato) 
		   DIA(((InfUnico)d.getInf()).CONFERMA, "4147", codice , S(codice));					  
	}

	/**
	 * Income from column 015 in rounded tiers: 0.009 per unit up to 1000, then 0.007, 0.004 above
	 * 10000, and 0.002 above 25000. The tiers join at 9, 72 and 132. For example, 5000 gives
	 * 9+28=37 and 30000 gives 142.
	 */
	private void verificaReddito(String riga, String modulo) {
		long stazza = L(quadro+riga+"015"+modulo);
		long reddito = 0; 
		if (stazza <=1000) 
			reddito = Math.round(0.009 * stazza);
		else if ( stazza >1000 && stazza<=10000) 
			reddito = Math.round(9 + 0.007 * (stazza-1000)); 
		else if ( stazza >10000 && stazza<=25000) 
			reddito = Math.round(72 + 0.004 * (stazza-10000));
		else if ( stazza >25000) 
			reddito = Math.round(132 + 0.002 * (stazza-25000));
			
		String codice = quadro+riga+"016"+modulo;
		inserisciCampo(codice, reddito);
		controllaMoltiplicazione(codice, reddito, d.getInf().CONFERMA);		
	}

	/**
	 * Only RJ sets the offset to 1; every other quadro keeps 0.
	 */
	public ImpreseMarittime(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare, String dataI, String dataF) {
		super(d, doc, quadro,quadroDaLiquidare);
		this.dataI = dataI;
		this.dataF = dataF;
		
		if (quadro.equals("RJ"))
			r = 1;
		
	}

	
}
