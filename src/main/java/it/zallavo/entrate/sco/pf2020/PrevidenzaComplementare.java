/*
 * Limits the deductible supplementary pension contributions declared in four consecutive rows.
 * Each row holds an excluded amount in column 1 and a non-excluded amount in column 2, module 1.
 * The constructor builds the eight field codes and reads the reference income, and
 * liquidaComponente then picks the dependent or non-dependent path. Both paths pass a running
 * limit through controllaDeducibilitaContributo, which caps one non-excluded contribution and
 * returns what is left for the next, so the order of calls decides which amount is cut first.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class PrevidenzaComplementare extends Sezione {
	private long redditoComplessivo=0;
	private long redditoDiRiferimento=0;
	private int soggetto_fiscalmente_carico=0;

	String deducibilita_ordinaria_esclusi;
	String deducibilita_ordinaria_non_esclusi;
	String lavoratori_prima_occupazione_esclusi;
	String lavoratori_prima_occupazione_non_esclusi;
	String fondi_squilibrio_finanziario_esclusi;
	String fondi_squilibrio_finanziario_non_esclusi;
	String familiari_esclusi;
	String familiari_non_esclusi;
	boolean is730=true;

	public PrevidenzaComplementare(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, long _redditoComplessivo, int _soggetto_fiscalmente_carico) {		
		super(d,doc,quadro);
		this.primaRiga=primaRiga;
		this.ultimaRiga=primaRiga+3;
		redditoComplessivo=_redditoComplessivo;
		soggetto_fiscalmente_carico=_soggetto_fiscalmente_carico;

		deducibilita_ordinaria_esclusi=quadro+Util.formNum(3,primaRiga)+"001"+"00000001";
		deducibilita_ordinaria_non_esclusi=quadro+Util.formNum(3,primaRiga)+"002"+"00000001";
		lavoratori_prima_occupazione_esclusi=quadro+Util.formNum(3,primaRiga+1)+"001"+"00000001";
		lavoratori_prima_occupazione_non_esclusi=quadro+Util.formNum(3,primaRiga+1)+"002"+"00000001";
		fondi_squilibrio_finanziario_esclusi=quadro+Util.formNum(3,primaRiga+2)+"001"+"00000001";
		fondi_squilibrio_finanziario_non_esclusi=quadro+Util.formNum(3,primaRiga+2)+"002"+"00000001";
		familiari_esclusi=quadro+Util.formNum(3,primaRiga+3)+"001"+"00000001";
		familiari_non_esclusi=quadro+Util.formNum(3,primaRiga+3)+"002"+"00000001";

		if (quadro.equals("RP"))
		    is730=false;
		
		// 730 models read the reference income from PL137, using column 1 for quadro ED and column
		// 2 otherwise; quadro RP reads RN001 column 1.
		if(is730) {
			String col = quadro.equals("ED") ? "001" : "002";
			redditoDiRiferimento=L("PL137" + col + "00000001");
		}else {
			redditoDiRiferimento=L("RN001001"+"00000001");
		}
	}

	@Override
	protected void liquidaComponente(){
		// The dependent path applies when reference income is at most 2841 with soggetto 1, or at
		// most 4000 with soggetto 2. Any other soggetto value takes the non-dependent path.
		if ((redditoDiRiferimento<=2841 && soggetto_fiscalmente_carico==1) || (redditoDiRiferimento<=4000 && soggetto_fiscalmente_carico==2)) {
			liquidaFiscalmenteCarico();
		}else {
			liquidaFiscalmenteNonCarico();
		}
	}

	private void liquidaFiscalmenteNonCarico() {
		// Example: excluded amounts totalling 1000 leave 6747. A first-employment non-excluded
		// amount of 500 then leaves 6247, and subtracting 2582 gives 3665 for ordinary and family
		// contributions.
		long capienzaPrimaOccupazione=7747-L(deducibilita_ordinaria_esclusi)-L(lavoratori_prima_occupazione_esclusi)
				-L(fondi_squilibrio_finanziario_esclusi)-L(fondi_squilibrio_finanziario_non_esclusi)-L(familiari_esclusi);
		if (capienzaPrimaOccupazione<0) {
			capienzaPrimaOccupazione=0;
		}
		long limiteDeducibilita=controllaDeducibilitaContributo(capienzaPrimaOccupazione,lavoratori_prima_occupazione_non_esclusi);
		limiteDeducibilita=limiteDeducibilita-2582;
		if (limiteDeducibilita<0)
			limiteDeducibilita=0;
		//resta capienza quindi calcoliamo ordinaria e familiari
		long deduzione_Richiesta_Altro=L(deducibilita_ordinaria_non_esclusi)+L(familiari_non_esclusi);
		// Ordinary and family amounts are capped only when their sum exceeds the residual.
		if (deduzione_Richiesta_Altro>limiteDeducibilita) {
			//richiesta eccedente il residuo: si limitano prima l'ordinaria e poi i familiari
			limiteDeducibilita=controllaDeducibilitaContributo(limiteDeducibilita,deducibilita_ordinaria_non_esclusi);
			limiteDeducibilita=controllaDeducibilitaContributo(limiteDeducibilita,familiari_non_esclusi);
		}
	}
	
	private void liquidaFiscalmenteCarico() {
		long deduzione_fruibile=calcolaDeduzioneFiscalmenteCarico();
		//deduzione_fruibile determinata passiamo agli inserimenti e controlli
		long limiteDeducibilita=controllaDeducibilitaContributo(deduzione_fruibile,lavoratori_prima_occupazione_non_esclusi);
		//deducibilità ordinaria
		limiteDeducibilita=controllaDeducibilitaContributo(limiteDeducibilita,deducibilita_ordinaria_non_esclusi);
		//fondi previdenziali
		limiteDeducibilita=controllaDeducibilitaContributo(limiteDeducibilita,fondi_squilibrio_finanziario_non_esclusi);			
	}

	/**
	 * Returns the limit minus the declared amount when that amount fits, so 3000 and 1000 give
	 * 2000. When the amount exceeds the limit, it writes the limit into the field, checks it at
	 * CONFERMA and returns 0, so any later nonzero contribution in the chain is cut to 0.
	 */
	private long controllaDeducibilitaContributo(long limiteDeducibilita,String codiceContributo) {
		long newLimite=0;
		long contributoDichiarato=L(codiceContributo);
		if (limiteDeducibilita<contributoDichiarato) {
			//contributo eccedente, limitato all'importo spettante
			inserisciCampo(codiceContributo,limiteDeducibilita);
			controllaUguaglianza(codiceContributo, limiteDeducibilita, d.getInf().CONFERMA);		
		}else {
			//calcoliamo il residuo positivo
			newLimite=limiteDeducibilita-contributoDichiarato;
		}
		return newLimite;
	}
	
	private long calcolaDeduzioneFiscalmenteCarico() {
		long tetto_massimo=0;
		long prima_Occupazione=L(lavoratori_prima_occupazione_esclusi)+L(lavoratori_prima_occupazione_non_esclusi);
		
		long tot_esclusi=L(deducibilita_ordinaria_esclusi)+L(lavoratori_prima_occupazione_esclusi)+L(fondi_squilibrio_finanziario_esclusi)+L(fondi_squilibrio_finanziario_non_esclusi)+L(familiari_esclusi);
		//deterninare tetto massimo di contribuzione
		if (prima_Occupazione<=5165) {
			tetto_massimo=5165-tot_esclusi;
		}else {
			long limite=Math.min(7747, prima_Occupazione);
			tetto_massimo=limite-tot_esclusi;
		}
		//può risultare negativo se gli esclusi superano il tetto
		if (tetto_massimo<0) {
			tetto_massimo=0;
		}
		
		long deduzione_richiesta=L(deducibilita_ordinaria_non_esclusi)+L(lavoratori_prima_occupazione_non_esclusi);
		// Example: a first-employment total of 6000 gives a ceiling of 6000, and excluded amounts
		// of 1000 leave 5000. A request of 5500 is cut to 5000; adding 200 of fund contributions
		// gives 5200, which an income of 4000 bounds to 4000.
		long deduzione_spettante_A=Math.min(tetto_massimo, deduzione_richiesta);
		//deduzione_spettante parte B
		long deduzione_spettante_B=deduzione_spettante_A+L(fondi_squilibrio_finanziario_non_esclusi);
		//deduzione_fruibile
		long deduzione_fruibile=Math.min(deduzione_spettante_B, redditoComplessivo);
		if (deduzione_fruibile<0) {
			deduzione_fruibile=0;
		}
		
		return deduzione_fruibile;
	}	
}
