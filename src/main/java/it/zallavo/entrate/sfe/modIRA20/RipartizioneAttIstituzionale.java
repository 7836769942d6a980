/*
 * Liquidates and checks a per-region distribution quadro, module by module and row by row. For
 * each existing row it validates the region code and the rate code against ElaboraAliquote's
 * multimap of two-digit region codes to "code=rate" strings. It recomputes the tax from the
 * taxable base, checks credit, treasury and surplus limits, and writes the resulting debit or
 * credit. The field in column 001 of the row after ultimaRiga marks an official's presence for
 * that module. That presence forbids amounts on the rows and skips the debit/credit calculation.
 */
package it.zallavo.entrate.sfe.modIRA20;

import com.google.common.collect.Multimap;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIR;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.List;

/**
 * Sezione di ripartizione per regione: liquida e controlla le righe di ogni modulo del quadro.
 */
public class RipartizioneAttIstituzionale extends Sezione {
	QuadroIR.AgevolazioniRegionali agevolazioni;

	public RipartizioneAttIstituzionale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, QuadroIR.AgevolazioniRegionali agevolazioni) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.agevolazioni = agevolazioni;
	}

	@Override
	protected void liquidaComponente() {		
		super.liquidaComponente();
		// Modules are numbered from 1 and appended to field codes as eight-digit suffixes.
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		Multimap<String, String> mappaAliquote = ElaboraAliquote.getMappaAliquote();
		boolean presenzaFunzionario = false;
		double baseImponibile = 0.00;
		double imposta = 0.00;

		for (int j = 1; j < maxModulo + 1; j++) {
			String modulo = Util.formNum(8, j);
			presenzaFunzionario = doc.esisteCampo(quadro + Util.formNum(3, ultimaRiga + 1)+ "001"  +modulo);
			for (int i = primaRiga; i < ultimaRiga + 1; i++) {
				String riga=Util.formNum(3, i);
				// Rows absent from the document are skipped entirely.
				if (!doc.esisteQuadroRiga( quadro, riga)) {continue ;}

				/* 
				 * controllo che il codice Regione sia valorizzato e sia un codice valido
				 */
				String codiceRegione = quadro + riga + "001" + modulo;
				String codBaseImponibile = quadro + riga + "002" + modulo;
				baseImponibile = D(codBaseImponibile);

				// Region codes must fall within 0 to 21.
				if(L(codiceRegione)<0||L(codiceRegione)>21) {
					DIA(d.getInf().CONFERMA, "1012", codiceRegione, S(codiceRegione), "");
				}
				if(L(codiceRegione)==0&&doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
					DIA(d.getInf().CONFERMA, "4708", codiceRegione, "", "");
				}
				/* 
				 * con presenza funzionario la riga non deve avere valori in base imponibile, imposta e importi
				 */
				if(presenzaFunzionario && doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"002", "003", "004", "006", "007","011","014"}, modulo)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4628", quadro + riga + "   "+modulo, "", "");
				}
				/* 
				 * controllo che l'aliquota sia valorizzata
				 */
				String codiceAliquota = quadro + riga + "003"+modulo;
				// A positive taxable base requires a rate code in column 003.
				if(baseImponibile>0&&!doc.esisteCampo(codiceAliquota)) {
					DIA(d.getInf().ASSISTENZA ? 4:d.getInf().BLOCCANTE_NO_BP, "1016", codiceAliquota, "", "");
				}
				/* 
				 * controllo il codice aliquota valido cioe' che corrisponda all'aliquota della regione
				 */				
				if(doc.esisteCampo(codiceAliquota)) {
					boolean esistenzaCodAli = controllaCodiceAliquota(codiceRegione,codiceAliquota,mappaAliquote);
					if(!esistenzaCodAli) {
						DIA(d.getInf().ASSISTENZA ? 4:d.getInf().BLOCCANTE_NO_BP, "4887", codiceAliquota, S(codiceAliquota), "");			
					}
				}
				/*
				 * controllo che imposta sia ben calcolata
				 */
				String codiceImposta = quadro + riga +"004"+modulo;
				// Writes the recomputed tax to column 004 and returns it, or 0 when the region or
				// rate is missing or unknown.
				imposta=controllaImposta(codiceRegione,codiceAliquota,baseImponibile,codiceImposta,mappaAliquote);
				/* 
				 * controllo che credito imposta non superi l'imposta
				 */
				String codCreditoImposta = quadro + riga + "005"+modulo;  
				long creditoImposta=L(codCreditoImposta);
				// Credit is compared with the recomputed tax, not with the declared column 004.
				if(creditoImposta>imposta) {
					DIA(16, "4750", codCreditoImposta, S(codCreditoImposta), imposta);					
				}
				/*
				 * Controllo che tesoreria non superi gli acconti
				 */
				String codDiCuiTesoreria = quadro + riga + "010"+modulo;
				long tesoreria=L(codDiCuiTesoreria);
				long totaleAcconti=L(quadro + riga +"009"+modulo);
				if(tesoreria>totaleAcconti) {
					DIA(16, "1027", codDiCuiTesoreria, S(codDiCuiTesoreria), totaleAcconti);                       
				}				
				long maggiorCredito=0;
				/* 
				 * calcolo imporDebito o importoCredito solo se Presenza Funzionario = 0
				 */
				if(!presenzaFunzionario) {
					// Sums column 005 of IS rows 092 to 096 across every IS module whose column
					// 003 equals this region. Only positive regions are considered.
					int maxModuloIS = doc.dich.maxModuliDaQuadro("IS");
					for (int k = 1; k < maxModuloIS + 1; k++) {						
						String modIS = Util.formNum(8, k);	
						if(L(codiceRegione)>0) {

							for(int kk=2;kk<7;kk++) {

								if(L("IS09"+kk+"003"+modIS)==L(codiceRegione))
									maggiorCredito += L("IS09"+kk+"005"+modIS);
							}
						}
					} 
					// For example, tax 1000, credit 100, column 006 zero, advances 300 and extra
					// credit 50 give 550 as a debit. A result of -200 gives a credit of 200, and
					// exactly 0 goes to the credit field.
					long debCred = L(quadro + riga+"004"+modulo)-L(quadro + riga+"005"+modulo)-L(quadro + riga+"006"+modulo)-L(quadro + riga+"009"+modulo)-maggiorCredito;					
					String codImportoDebito = quadro + riga + "011"+modulo;
					String  codImportoCredito = quadro +riga + "014"+modulo;					
					if(debCred>0) {
						Long importoDebito= debCred;
						// The computed value is inserted, then compared with the field as read
						// back; any difference raises 1018.
						inserisciCampo(codImportoDebito,importoDebito.longValue());
						if(L(codImportoDebito)!=importoDebito.longValue()) {
							DIA(d.getInf().ASSISTENZA ? 4:d.getInf().BLOCCANTE_NO_BP, "1018", codImportoDebito, S(codImportoDebito),importoDebito.toString());						
						}                       
					}else {
						Long importoCredito = -debCred;
						inserisciCampo(codImportoCredito,importoCredito.longValue());
						if(L(codImportoCredito)!=importoCredito.longValue()) {
							DIA(d.getInf().ASSISTENZA ? 4:d.getInf().BLOCCANTE_NO_BP, "1018", codImportoCredito, S(codImportoCredito),importoCredito.toString());						
						}                           
					}
				}
				String keyRegione=S(codiceRegione);
				// Every zero is removed, so a stored "05" becomes "5".
				if(keyRegione.startsWith("0")) {					
					String keyRegioneSenza0=keyRegione.replace("0", "");
					doc.inserisciCampo(codiceRegione,keyRegioneSenza0);                   
				}
				String codEccedenzaSaldo = quadro + riga+"015"+modulo;
				// Surplus is column 012 plus column 013 minus the debit, floored at 0. With 300, 0
				// and 500 the limit is 0, so any positive column 015 is flagged.
				long eccedenzaSaldo=L(quadro + riga +"012"+modulo)+L(quadro + riga +"013"+modulo)-L(quadro + riga +"011"+modulo);
				if(eccedenzaSaldo<0) {
					eccedenzaSaldo=0;
				}
				if(L(codEccedenzaSaldo)>eccedenzaSaldo) {
					DIA(d.getInf().CONFERMA, "1027", codEccedenzaSaldo, S(codEccedenzaSaldo), eccedenzaSaldo);					
				}
			}
		}

	}

	/**
	 * Pads the region to two digits, since "5" becomes "05". A numeric rate code is stripped of
	 * leading zeros, since "03" becomes "3". The method then needs an entry whose text before "="
	 * equals that code exactly, so "30=..." passes the prefix test but does not match. A zero
	 * region returns false.
	 */
	private boolean controllaCodiceAliquota(String codiceRegione,String codiceAliquota,Multimap<String, String> mappaAliquote) {
		int regione=I(codiceRegione);
		if(regione!=0) {
			String codRegione=S(codiceRegione);
			if( Integer.parseInt(codRegione)<10&&!codRegione.startsWith("0")) {
				codRegione="0".concat(codRegione);
			}
			List<String> aliRegione = (List<String>) mappaAliquote.get(codRegione);
			String codiceAliquotaVal=S(codiceAliquota);
			if(Utility.isNumeric(S(codiceAliquota))){
				Integer codAliquotaNumIntero=Integer.parseInt(S(codiceAliquota));
				codiceAliquotaVal= codAliquotaNumIntero.toString();
			}
			for(String aliMappa : aliRegione) {
				if(aliMappa.startsWith(codiceAliquotaVal)) {
					int beginIndex = aliMappa.indexOf("=");
					if(codiceAliquotaVal.equals(aliMappa.substring(0, beginIndex))) {
						return true;
					}
				}
			}
		}
		return false;
	}

	
	/**
	 * Uses the same lookup as controllaCodiceAliquota, but takes the text after "=", reading a
	 * comma as the decimal point. Tax is base times rate over 100, truncated by longValue: 2000 at
	 * "4,5" gives 90. A declared value within 1 of the result is accepted.
	 */
	private long controllaImposta(String codiceRegione,String codiceAliquota,Double baseImponibile,String codiceImposta,Multimap<String, String> mappaAliquote) {
		long impostaRound=0;
		if(doc.esisteCampo(codiceRegione)&&doc.esisteCampo(codiceAliquota)) {
			String codRegione=S(codiceRegione);
			if( Integer.parseInt(codRegione)<10&&!codRegione.startsWith("0")) {
				codRegione="0".concat(codRegione);
			}
			List<String> aliRegione = (List<String>) mappaAliquote.get(codRegione);
			String aliquota=null;
			String codiceAliquotaVal=S(codiceAliquota);
			if(Utility.isNumeric(S(codiceAliquota))){
				Integer codAliquotaNumIntero=Integer.parseInt(S(codiceAliquota));
				codiceAliquotaVal= codAliquotaNumIntero.toString();
			}
			for(String aliMappa : aliRegione) {
				if(aliMappa.startsWith(codiceAliquotaVal)) {
					int beginIndex = aliMappa.indexOf("=");
					if(codiceAliquotaVal.equals(aliMappa.substring(0, beginIndex))) {
						aliquota = aliMappa.substring(beginIndex + 1);
						break;
					}
				}
			}
			// An unknown rate code is reported here too, and 0 is returned so later checks compare
			// against no tax.
			if(aliquota==null) {
				DIA(d.getInf().ASSISTENZA ? 4:d.getInf().BLOCCANTE_NO_BP, "4887", codiceAliquota, S(codiceAliquota), "");								
				// senza aliquota l'imposta non e' calcolabile
				return impostaRound;
			}
			Double imposta = baseImponibile*Double.valueOf(aliquota.replace(',', '.'))/100;			
			impostaRound = imposta.longValue();
			inserisciCampo(codiceImposta,impostaRound);
			if(Math.abs(L(codiceImposta)-impostaRound)>1) {
				DIA(d.getInf().ASSISTENZA ? 4: d.getInf().BLOCCANTE_NO_BP,"1018", codiceImposta, S(codiceImposta), impostaRound);
			}                         
			return impostaRound;
		}
		return impostaRound;
	}


}
