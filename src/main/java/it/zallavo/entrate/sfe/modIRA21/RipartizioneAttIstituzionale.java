package it.zallavo.entrate.sfe.modIRA21;

import com.google.common.collect.Multimap;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.QuadroIR;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.List;

public class RipartizioneAttIstituzionale extends Sezione {
	QuadroIR.AgevolazioniRegionali agevolazioni;
	public RipartizioneAttIstituzionale(Trace d,ContenutoDocumento doc, String quadro,
			int primaRiga, int ultimaRiga,QuadroIR.AgevolazioniRegionali agevolazioni) {
		super(d,doc, quadro, primaRiga, ultimaRiga);
		this.agevolazioni = agevolazioni;

	}

	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		// ottengo la mappa di tutte le aliquote.
		Multimap<String, String> mappaAliquote = ElaboraAliquote.getMappaAliquote();
		boolean presenzaFunzionario = false;

		double baseImponibile = 0;
		double imposta = 0;
		for (int j=1; j<maxModulo+1;j++) {
			// Field codes are the section, a three-digit row, a three-digit column and an
			// eight-digit module number.
			String modulo = Util.formNum(8, j);
			// Each module is checked for its own official: column 001 of the row just after
			// ultimaRiga in the same module, so the flag is recomputed per module.
			presenzaFunzionario = doc.esisteCampo(quadro+Util.formNum(3, ultimaRiga+1)+"001"+modulo);
			for (int i=primaRiga; i<ultimaRiga+1;i++) {
				String riga = Util.formNum(3, i);
				if (doc.esisteQuadroRiga(quadro, riga)) {
					//Controllo codice regione
					String codiceRegione = quadro+riga+"001"+modulo;
					
					//Base imponibile
					String codBaseImponibile = quadro+riga+"002"+modulo;
					baseImponibile = D(codBaseImponibile);
					
						// Valid region codes are 0 to 21. Code 0 is further rejected below when
						// the module row is filled in.
						if (L(codiceRegione)<0 || L(codiceRegione)>21){
							Utility.stampaErrore(1012,new Exception().getStackTrace()[0]);
							DIA(d.getInf().CONFERMA,"1012",codiceRegione,S(codiceRegione),"");
						}
						// codice regione uguale a 0 con il rigo del modulo compilato
						if (L(codiceRegione)==0 && doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)){
							Utility.stampaErrore(4708,new Exception().getStackTrace()[0]);
							DIA(d.getInf().CONFERMA,"4708",codiceRegione,"","");
						}
					// se presente il Funzionario non ci possono essere le colonne base imponibile 
					// aliquota, imposta, decontribuzione, regionali sui debitori, premi. 
					if (presenzaFunzionario && doc.dich.esisteAlmenoUnCampo(quadro, riga, 
							new String[] {"002","003","004","006","007","011","014"}, modulo)) {
						Utility.stampaErrore(4628,new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4628",quadro+riga+"   "+modulo,"","");
					}
					
					

					//Controllo codice aliquota
					//base imponibile ma non codice aliquota 
					String codiceAliquota = quadro+riga+"003"+modulo;
					if (baseImponibile>0 && !doc.esisteCampo(codiceAliquota)) {
						Utility.stampaErrore(1016,new Exception().getStackTrace()[0]);
						DIA(d.getInf().CONFERMA,"1016",codiceAliquota,"","");
					}
					//Esistenza codiceAliquota
					if (doc.esisteCampo(codiceAliquota)) {
						boolean esistenzaCodAli = controllaCodiceAliquota(codiceRegione,codiceAliquota,mappaAliquote);
						if (!esistenzaCodAli) {
							Utility.stampaErrore(4887,new Exception().getStackTrace()[0]);
							DIA(d.getInf().CONFERMA,"4887",codiceAliquota,S(codiceAliquota),"");
						}						
					}
					
					// Calcolo dell'imposta dall'aliquota
					String codiceImposta = quadro+riga+"004"+modulo;
					imposta = controllaImposta(codiceRegione,codiceAliquota,baseImponibile,codiceImposta,mappaAliquote);
					
					//Controllo Credito imposta
					String codCreditoImposta = quadro+riga+"005"+modulo;
					long creditoImposta = L(codCreditoImposta);
					// The comparison uses the recomputed tax, not the declared column 004.
					if (creditoImposta>imposta) {
						Utility.stampaErrore(4750,new Exception().getStackTrace()[0]);
						DIA(16,"4750",codCreditoImposta,S(codCreditoImposta),imposta);
					}
					
					// controllo che il campo relativo a tesoreria unica/speciale non sia maggiore
					// del totale acconti
					String codDiCuiTesoreria = quadro+riga+"010"+modulo;
					long tesoreria = L(codDiCuiTesoreria);
					long totaleAcconti = L(quadro+riga+"009"+modulo);
					// The treasury share in column 010 cannot exceed total advances in column 009.
					if (tesoreria > totaleAcconti){
						Utility.stampaErrore(1027,new Exception().getStackTrace()[0]);
						DIA(16, "1027", codDiCuiTesoreria, S(codDiCuiTesoreria), totaleAcconti);
					}
					
					// Reset for each row so IS09 credits of one region are not carried into the
					// next row.
					long maggiorCredito=0;
					 // se presente il Funzionario non ci possono essere le colonne relative l'imposta 
					// addizionale regionale da utilizzare in compensazione, addiz regionale a debito /cred 
					if (!presenzaFunzionario) {
						// sommo i maggiori crediti dei righi IS09 con la stessa regione della sezione
						int maxModuloIS = doc.dich.maxModuliDaQuadro("IS");
						long debCred = 0;
						// Sums the excess credits from IS09 rows 2 to 6 in every IS module. Only
						// rows whose region in column 003 equals this row's region count, and only
						// when that region is above 0.
						for (int k=1;k<maxModuloIS+1;k++) {
							String modIS = Util.formNum(8, k);
							if (L(codiceRegione)>0) {
								for (int kk=2;kk<7;kk++) {
									if (L("IS09"+kk+"003"+modIS) == L(codiceRegione)) {
										maggiorCredito += L("IS09"+kk+"005"+modIS);
									}							
								}
							}
						}
						
						
						// Balance is tax 004 minus credit 005, 006, advances 009 and the IS09
						// excess credits. For example 1000 - 100 - 0 - 300 - 50 = 550 goes to
						// debit column 011.
						debCred = L(quadro+riga+"004"+modulo) -
								  L(quadro+riga+"005"+modulo) -
								  L(quadro+riga+"006"+modulo) -
								  L(quadro+riga+"009"+modulo) - 
								  maggiorCredito;
						
						String codImportoDebito = quadro+riga+"011"+modulo;
						String codImportoCredito = quadro+riga+"014"+modulo;
						// Only a strictly positive balance counts as debit. Zero or negative is
						// negated and written to credit column 014, so zero lands there as 0.
						if (debCred>0) {
							Long importoDebito = debCred;
							inserisciCampo(codImportoDebito, importoDebito.longValue());
							// The value is written with inserisciCampo and then read back with L;
							// any difference raises 1018.
							if (L(codImportoDebito) != importoDebito) {
								Utility.stampaErrore(1018,new Exception().getStackTrace()[0]);
								DIA(d.getInf().CONFERMA,"1018",codImportoDebito,S(codImportoDebito),importoDebito.toString());
							}
						}
						else {
							Long importoCredito = -(debCred);
							inserisciCampo(codImportoCredito, importoCredito.longValue());
							if (L(codImportoCredito) != importoCredito) {
								Utility.stampaErrore(1018,new Exception().getStackTrace()[0]);
								DIA(d.getInf().CONFERMA,"1018",codImportoCredito,S(codImportoCredito),importoCredito.toString());
							}
						}
					} // !funzionario
					
					// Eliminazione degli zeri nel codice regione.
					String keyRegione = this.S(codiceRegione);
					// Removes every zero from the stored region code, so "05" becomes "5". Codes
					// such as "10" do not start with 0 and are kept. The rate lookups above add
					// the leading zero back when they need it.
					if(keyRegione.startsWith("0")){
						String keyRegioneSenza0 = keyRegione.replace("0", "");
						this.doc.inserisciCampo(codiceRegione, keyRegioneSenza0);
					}
					
					////////////////////////////////////////////////
					// CONTROLLO ECCEDENZA SALDI
					////////////////////////////////////////////////
					String codEccedenzaSaldo = quadro+riga+"015"+modulo;
					// Excess is 012 + 013 - 011, floored at 0. For example 500 + 200 - 600 = 100,
					// so column 015 may not exceed 100.
					long eccedenzaSaldo = L(quadro+riga+"012"+modulo) + L(quadro+riga+"013"+modulo) - L(quadro+riga+"011"+modulo);
					
					if(eccedenzaSaldo < 0){
						eccedenzaSaldo = 0;
					}
					if(L(codEccedenzaSaldo) > eccedenzaSaldo){
						Utility.stampaErrore(1027,new Exception().getStackTrace()[0]);
						DIA(d.getInf().CONFERMA,"1027",codEccedenzaSaldo,S(codEccedenzaSaldo),eccedenzaSaldo);
					}
				}
			}
		}
	}

	private boolean controllaCodiceAliquota(String codiceRegione, String codiceAliquota,
			Multimap<String, String> mappaAliquote) {
		
		// controllo campo regione. Se il campo contiene 0 => non ha aliquota e restituisce false,
		// se contiene una regione >0 deve esistere l'aliquota nella configurazione.
		int regione = I(codiceRegione);
		if(regione!=0) {

			//valorizzo la stringa che identifica la regione
			String codRegione = S(codiceRegione);
	
			// nel caso di regione minore di dieci e non preceduta da 0 => gli inserisco uno zero
			if(Integer.parseInt(codRegione)<10 && !codRegione.startsWith("0")) {
				// Map keys are two-digit regions, so "5" is looked up as "05".
				codRegione = "0".concat(codRegione);
			}
				
			// ottengo la lista di tutte le aliquote collegate alla regione iniziale 
			List<String> aliRegione = (List) mappaAliquote.get(codRegione);
			String codiceAliquotaVal = S(codiceAliquota);
			boolean isNumericoIntero = Utility.isNumericInteger(codiceAliquotaVal);
			if (isNumericoIntero) {
				try {
					Integer codAliquotaNumIntero = Integer.parseInt(codiceAliquotaVal);
					// Going through Integer drops leading zeros, so "04" is compared as "4"
					// against the map entries.
					codiceAliquotaVal = codAliquotaNumIntero.toString();
				} catch (NumberFormatException n) {
					Utility.stampaErroreGenerico("NumberFormatException",n.getMessage(),new Exception().getStackTrace()[0]);
				}
			}
			
			for (String aliMappa : aliRegione) {
				// se trova corrispondenza con l'aliquota del record => aliquota valida
				// ora mi devo fermare al carattere uguale. gli 04 li scrivo => 4.
				if(aliMappa.startsWith(codiceAliquotaVal)) {
					//cerco la corrispondenza esatta.
					int beginIndex = aliMappa.indexOf("=");
					// Entries have the form code=rate. startsWith alone would let "1" match
					// "12=...", so the part before "=" must equal the code exactly.
					if (codiceAliquotaVal.equals(aliMappa.substring(0, beginIndex))) {
						return true;
					}
				}
			}
		}
		// Region 0, or no matching entry, means the rate code is reported as not existing.
		return false;
	}

	private long controllaImposta(String codiceRegione, String codiceAliquota,Double baseImponibile, String codiceImposta,
			Multimap<String, String> mappaAliquote) {
		// l'imposta calcolata è intera
		long impostaRound = 0;
		
		// With no region or no rate code the tax stays 0. The credit check at the caller then
		// compares against 0.
		if (doc.esisteCampo(codiceRegione) && doc.esisteCampo(codiceAliquota)) {
			String codRegione = S(codiceRegione);
			
			// nel caso di regione minore di dieci e non preceduta da 0 => gli inserisco uno zero
			if(Integer.parseInt(codRegione)<10 && !codRegione.startsWith("0")) {
				codRegione = "0".concat(codRegione);
			}
			
			/////////////////////////////////////////////
			// ricavare aliquota da numero aliquota
			
			// ottengo la lista di tutte le aliquote collegate alla regione
			
			List<String> aliRegione = (List) mappaAliquote.get(codRegione);
			String aliquota = null;
			String codiceAliquotaVal = S(codiceAliquota);
			boolean isNumericoIntero = Utility.isNumericInteger(codiceAliquotaVal);
			if (isNumericoIntero) {
				try {
					Integer codAliquotaNumIntero = Integer.parseInt(codiceAliquotaVal);
					codiceAliquotaVal = codAliquotaNumIntero.toString();
				} catch (NumberFormatException n) {
					Utility.stampaErroreGenerico("NumberFormatException",n.getMessage(),new Exception().getStackTrace()[0]);
				}
			}
			for (String aliMappa : aliRegione) {
				//cerco l'elemento della map con la mia aliquota prima di "="
				if(aliMappa.startsWith(codiceAliquotaVal + "=")) {
					int beginIndex = aliMappa.indexOf("=");
					aliquota = aliMappa.substring(beginIndex+1);
					break;
				}
			}
			
			// No rate found for the region gives a blocking 4887 and a tax of 0.
			if (aliquota==null) {
				Utility.stampaErrore(4887,new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP,"4887",codiceAliquota,S(codiceAliquota),"");
				return impostaRound;
			}
			
			/////////////////////////////////////////////
			
			Double imposta = (((baseImponibile*Double.valueOf(aliquota.replace(',', '.'))))/100);
			// longValue truncates toward zero, so 391.95 becomes 391.
			impostaRound = imposta.longValue();
			
			inserisciCampo(codiceImposta, impostaRound);
			// tolleranza di 1 tra l'imposta dichiarata e quella ricalcolata
			if (Math.abs(L(codiceImposta) - impostaRound) > 1) {
				Utility.stampaErrore(1018,new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA,"1018",codiceImposta,S(codiceImposta),impostaRound);
			}
		}
		
		return impostaRound;
	}
}
