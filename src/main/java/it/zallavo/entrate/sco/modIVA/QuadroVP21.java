package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 * Quadro VP della dichiarazione iva periodica:
 * controlli su mese/trimestre, operazioni straordinarie, iva di gruppo,
 * importi a debito e a credito.
 */
public class QuadroVP21 extends Quadro{
	/**
	 * Each constant pairs a base field code with a format type: "VN" allows a signed amount with
	 * two decimals, "VP" only a non-negative one, and "" skips the format check. The pos(modulo)
	 * overload appends the module suffix to form the full field code.
	 */
	public enum codici {
	    //Campi alfanumerici in chiaro
		Mese ("VP001001",""),
		Trimestre ("VP001002",""),
		Subfornitura ("VP001003",""),
		OperazioniStraordinarie ("VP001005",""),
	    //Campi numerici per massicci
		TotaleOperazioniAttive("VP002001","VN"),
		TotaleOperazioniPassive("VP003001","VN"),
		IvaEsigibile("VP004001","VN"),
		IvaDetratta("VP005001","VN"),
		IvaDovuta("VP006001","VP"),
		IvaCredito("VP006002","VP"),
		DebitoPrecedente("VP007001","VP"),
		CreditoPeriodoPrecedente("VP008001","VP"),
		CreditoAnnoPrecedente("VP009001","VN"),
		CreditiImposta("VP011001","VP"),
		VersamentiautoUE("VP010001","VP"),
		Metodo("VP013001","VP"),
		Acconto("VP013002","VP"),
		ImportoDaVersare("VP014001","VP"),
		ImportoACredito("VP014002","VP");
	    
	    private String pos;
	    private String tipo;
	    
	    codici(String p,String t){
	      pos=p;
	      tipo=t;
	    }
	    
	    public String pos(){
	      return pos;
	    }
	    public String pos(String modulo){
	      return pos+modulo;
	    }
	    public String tipo(){
	      return tipo;
	    }
	}
	/**
	 * Tolerance passed to every controllaMoltiplicazioneDecimali call that compares a declared
	 * amount with its recomputed value.
	 */
	protected int tolleranza = 1;
	/**
	 * Gives the module that holds each month (modMesi) and each quarter (modTrimestri), plus has*
	 * flags; periodoIvaGruppo is built with the group flag set and replaces periodo when the
	 * current module is a group liquidation.
	 */
	protected PeriodoVP21 periodo;
	protected PeriodoVP21 periodoIvaGruppo;
	String quadroDaLiquidare;
	
	/**
	 * usaWarning comes from rcAssistenza and is passed to the DIA overloads that accept it, so
	 * checks 5542 and 5547 depend on it.
	 */
	public QuadroVP21(Trace pTrace,ContenutoDocumento pdoc,String quadroDaLiquidare,boolean rcAssistenza) {
		super(pTrace, pdoc,"VP",quadroDaLiquidare);
		usaWarning=rcAssistenza;
		this.quadroDaLiquidare=quadroDaLiquidare;
		periodo = new PeriodoVP21(pTrace,pdoc,false);
		periodoIvaGruppo = new PeriodoVP21(pTrace,pdoc,true);
	}

	/**
	 * Metodo che restituisce il modulo di controllo
	 * @return il modulo
	 */
	private int getModuloControllante(String codicePIvaOpStraordinaria) {
		// Returns 1 when the field is "0" or empty. Otherwise it returns the index of the first VA
		// module whose VA001001 equals that value, or 0 when no module matches. The VK lookups in
		// liquidaComponente then read that module's suffix.
		int modControllante = 0;
		String mod = "";
		String pIvaOpStraordinaria = S(codicePIvaOpStraordinaria);
		if (pIvaOpStraordinaria.equalsIgnoreCase("0")||pIvaOpStraordinaria.equalsIgnoreCase(""))
			return 1;
		String valorePIvaVA = null;
		int indmod;
		for (indmod=1;indmod<=doc.dich.maxModuliDaQuadro("VA");indmod++) {
			mod= Util.formNum(8, indmod);
			valorePIvaVA =S("VA001001" + mod);
			if (pIvaOpStraordinaria.equalsIgnoreCase(valorePIvaVA))  {
				modControllante = indmod;
				break;
			}
		}
		return modControllante;
	}
	
	
	/**
	 * Runs every per-module check in one pass over the VP modules. Month and quarter duplicates
	 * are tracked in three separate vectors: plain modules by number, extraordinary-operation
	 * modules by number joined to the operation code, and group modules by number joined to the
	 * group value. So month 3 repeated under two different operation codes is accepted, but
	 * repeated within the same bucket raises 1020.
	 */
	@Override
	protected void liquidaComponente() {		
		String mod = "";
		String regex = "";
		String valore = "";
		Vector vettMese = new Vector();
		Vector vettTrimestre = new Vector();
		Vector vettMese_OperazioniStraordinarie = new Vector();
		Vector vettTrimestre_OperazioniStraordinarie  = new Vector();
		Vector vettMese_IvaGruppo= new Vector();
		Vector vettTrimestre_IvaGruppo= new Vector();
		String opStraord = null;
		String ivaGruppo = null;
		String codCampo= null;
		boolean liquidazioneDiGruppo = false;
		int UltimoMese = 0;
		String PIVAControllante = null;
		int moduloControllante = -1;
		
		// controllo periodo limite di presentazione on line
		SimpleDateFormat formatodata = new SimpleDateFormat("dd/MM/yyyy");
		// Builds 12 March of the presentation year; past that date a CONFERMA diagnostic 5585 is
		// raised once, with an empty module because mod has not been set yet.
		Date dataLimiteCompilazioneVP = null;	
		try {		
			String anno = String.valueOf( d.getInf().getAnnoPresentazione());
			dataLimiteCompilazioneVP = formatodata.parse("12/03/" + anno);		
		} catch (ParseException e) {		
			e.printStackTrace();		
		}		
		if (new Date().after(dataLimiteCompilazioneVP))		
			DIA(d.getInf().CONFERMA, "5585", "", mod);
	      	// Verifico l'esistenza di un CF di operazione straordinaria nei moduli successivi al primo
		boolean esisteCFOpStraordinariaMouliSuccAlPrimo = esisteCFOpStraordinariaMouliSuccAlPrimo();
		
		// Each pass uses mod, the suffix from Util.formNum(8, indmod), to address that module's
		// fields.
		for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadro);indmod++){
			mod=Util.formNum(8, indmod);
			//cerco il modulo VA con la partita iva dell'operazione straordinaria
			moduloControllante = getModuloControllante("VP001005"+mod);
			
			// The group flag is read before the VK lookups so it can override PIVAControllante
			// just below.
			liquidazioneDiGruppo = I("VP001004"+mod) ==1 ;
			//Trovo l'ultimo mese presente nel modulo VK controllante
			UltimoMese = I("VK001002"+Util.formNum(8, moduloControllante));
			PIVAControllante = S("VK001001"+Util.formNum(8, moduloControllante));
			
			// Setting "0" switches off every 5542 check for group modules.
			if (liquidazioneDiGruppo) 
				PIVAControllante = "0";
			
			// controllo congruenza mese<->trimestre 
			int mese= I(codici.Mese.pos(mod));
			int trimestre = I(codici.Trimestre.pos(mod));
			int numeroModulo = indmod;
			//1
			if(mese+trimestre==0) DIA(d.getInf().BLOCCANTE_NO_BP,"5539",codici.Mese.pos(mod),"");
			// For a mixed filer a module may carry both a month and a quarter only as month 12
			// with quarter 4; for example, month 6 with quarter 2 raises 5565.
			if(periodo.isMisto && mese>0 && trimestre>0 && !(trimestre==4 && mese==12))
				DIA(d.getInf().BLOCCANTE_NO_BP,"5565",codici.Mese.pos(mod),S(codici.Mese.pos(mod)));
			//2 Mese
			if(!doc.esisteCampo("VP001004"+mod) && !doc.esisteCampo("VP001005"+mod)  ) {
				//Quadro VP - Mese non di Gruppo NON di operazioni Straordinarie
				if(mese>0&& !vettMese.contains(mese) ) 
					vettMese.add(mese);
				else if(mese>0&& vettMese.contains(mese) ) 
					DIA(d.getInf().BLOCCANTE_NO_BP,"1020",codici.Mese.pos(mod),S(codici.Mese.pos(mod)));
				//3 Trimestre
				if(trimestre>0&& !vettTrimestre.contains(trimestre) ) 
					vettTrimestre.add(trimestre);
				else if(trimestre>0&& vettTrimestre.contains(trimestre) ) 
					DIA(d.getInf().BLOCCANTE_NO_BP,"1020",codici.Trimestre.pos(mod),S(codici.Trimestre.pos(mod)));
			}else if(doc.esisteCampo("VP001005"+mod)){ 
				//Quadro VP - Mese di Operazioni Straordinarie
				opStraord = S(codici.OperazioniStraordinarie.pos(mod));
				//2 Mese
				if(mese>0&& !vettMese_OperazioniStraordinarie.contains( String.valueOf(mese)+opStraord ) ) 
					vettMese_OperazioniStraordinarie.add(String.valueOf(mese)+opStraord );
				else if(mese>0&& vettMese_OperazioniStraordinarie.contains( String.valueOf(mese)+opStraord ) ) 
					DIA(d.getInf().BLOCCANTE_NO_BP,"1020",codici.Mese.pos(mod),S(codici.Mese.pos(mod)));
				//3 Trimestre
				if(trimestre>0&& !vettTrimestre_OperazioniStraordinarie.contains( String.valueOf(trimestre)+opStraord ) ) 
					vettTrimestre_OperazioniStraordinarie.add(String.valueOf(trimestre)+opStraord );
				else if(trimestre>0&& vettTrimestre_OperazioniStraordinarie.contains( String.valueOf(trimestre)+opStraord ) ) 
					DIA(d.getInf().BLOCCANTE_NO_BP,"1020",codici.Trimestre.pos(mod),S(codici.Trimestre.pos(mod)));
			}else if(doc.esisteCampo("VP001004"+mod)){ 
				//Quadro VP - Mese IVA di Gruppo
				ivaGruppo = S("VP001004"+mod);
				//2 Mese
				if(mese>0&& !vettMese_IvaGruppo.contains( String.valueOf(mese)+ivaGruppo ) ) 
					vettMese_IvaGruppo.add(String.valueOf(mese)+ivaGruppo );
				else if(mese>0&& vettMese_IvaGruppo.contains( String.valueOf(mese)+ivaGruppo ) ) 
					DIA(d.getInf().BLOCCANTE_NO_BP,"1020",codici.Mese.pos(mod),S(codici.Mese.pos(mod)));
				//3 Trimestre
				if(trimestre>0&& !vettTrimestre_IvaGruppo.contains( String.valueOf(trimestre)+ivaGruppo ) ) 
					vettTrimestre_IvaGruppo.add(String.valueOf(trimestre)+ivaGruppo );
				else if(trimestre>0&& vettTrimestre_IvaGruppo.contains( String.valueOf(trimestre)+ivaGruppo ) ) 
					DIA(d.getInf().BLOCCANTE_NO_BP,"1020",codici.Trimestre.pos(mod),S(codici.Trimestre.pos(mod)));
			}
			//1. Controllo espressioni regolari
			for(codici cod:codici.values()){
				// Every amount is formatted with formatoValuta and matched against the pattern for
				// its type. For example, -5 becomes "-5,00", which a "VN" field accepts and a "VP"
				// field rejects with 5538.
				valore = formatoValuta((D(cod.pos(mod))));
				if(cod.tipo().equals("VN"))
					regex = "[\\-]{0,1}[0-9]+,[0-9]{2}";
				else if(cod.tipo().equals("VP"))
					regex = "[0-9]+,[0-9]{2}";
				else
					regex="";
				if(!regex.equals("") && !valore.matches(regex))
					DIA(d.getInf().BLOCCANTE_NO_BP,"5538",cod.pos(mod),valore,"");
			}
			
			// A module flagged as group VAT (value 1) requires a non-zero VS02100100000001,
			// otherwise 1012.
			codCampo = "VP001004"+mod;
			// Gruppo IVA
			if(I(codCampo)==1 && I("VS02100100000001")==0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codCampo,S(codCampo));
			
			// Se sto elaborando un modulo VP di gruppo IVA
			if(liquidazioneDiGruppo){
				// In a group module, subcontracting, extraordinary operations, operation totals,
				// EU car payments and tax credits must all be zero or empty; each positive one
				// raises 5541.
				if(D(codici.Subfornitura.pos(mod))>0){
					DIA(d.getInf().BLOCCANTE_NO_BP,"5541",codici.Subfornitura.pos(mod),S(codici.Subfornitura.pos(mod)),"");
				}
				if(D(codici.OperazioniStraordinarie.pos(mod))>0){
					DIA(d.getInf().BLOCCANTE_NO_BP,"5541",codici.OperazioniStraordinarie.pos(mod),S(codici.OperazioniStraordinarie.pos(mod)),"");
				}
				if(D(codici.TotaleOperazioniAttive.pos(mod))>0){
					DIA(d.getInf().BLOCCANTE_NO_BP,"5541",codici.TotaleOperazioniAttive.pos(mod),S(codici.TotaleOperazioniAttive.pos(mod)),"");
				}
				if(D(codici.TotaleOperazioniPassive.pos(mod))>0){
					DIA(d.getInf().BLOCCANTE_NO_BP,"5541",codici.TotaleOperazioniPassive.pos(mod),S(codici.TotaleOperazioniPassive.pos(mod)),"");
				}
				if(D(codici.VersamentiautoUE.pos(mod))>0){
					DIA(d.getInf().BLOCCANTE_NO_BP,"5541",codici.VersamentiautoUE.pos(mod),S(codici.VersamentiautoUE.pos(mod)),"");
				}
				if(D(codici.CreditiImposta.pos(mod))>0){
					DIA(d.getInf().BLOCCANTE_NO_BP,"5541",codici.CreditiImposta.pos(mod),S(codici.CreditiImposta.pos(mod)),"");
				}
			}
			//IVA DOVUTA E CREDITO
			double controlloIvaDovuta = getSommaCampi("IvaDovuta", mod);
			double controlloIvaCredito = getSommaCampi("IvaCredito", mod);
			String val = "";
			// In assistance mode the computed values overwrite the declared ones, with zero
			// written as blank; otherwise each declared value must match its computed value within
			// tolleranza.
			if(d.getInf().ASSISTENZA){
				val = controlloIvaDovuta==0?"":formatoValuta(controlloIvaDovuta);
				doc.dich.scriviValoreCampo(codici.IvaDovuta.pos(mod), val);
				val = controlloIvaCredito==0?"":formatoValuta(controlloIvaCredito);
				doc.dich.scriviValoreCampo(codici.IvaCredito.pos(mod), val);
			}
			else{
				controllaMoltiplicazioneDecimali(codici.IvaDovuta.pos(mod), controlloIvaDovuta, d.getInf().BLOCCANTE_NO_BP, tolleranza);
				controllaMoltiplicazioneDecimali(codici.IvaCredito.pos(mod), controlloIvaCredito, d.getInf().BLOCCANTE_NO_BP, tolleranza);
			}
			// A module may not show both VAT due and VAT credit.
			if(D(codici.IvaDovuta.pos(mod))!=0 && D(codici.IvaCredito.pos(mod))!=0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"5549",codici.IvaDovuta.pos(mod),"","");
			
			//DEBITI/CREDITI PERIODI PRECEDENTI
			if(!PIVAControllante.equalsIgnoreCase("0")&&(mese<=UltimoMese&&D((codici.DebitoPrecedente.pos(mod)))>0))
				DIA(usaWarning,d.getInf().BLOCCANTE_NO_BP,"5542",codici.DebitoPrecedente.pos(mod),S(codici.DebitoPrecedente.pos(mod)),"");
			// The check above raises 5542 for a previous debt in a non-group module whose month is
			// not after the VK last month. Separately, any previous debt above 25.82 is rejected
			// with 5548.
			if(D((codici.DebitoPrecedente.pos(mod)))>25.82)	
				DIA(d.getInf().BLOCCANTE_NO_BP,"5548",codici.DebitoPrecedente.pos(mod),S(codici.DebitoPrecedente.pos(mod)),"");
			// Same 5542 rule applied to credit from the previous period and, below, from the
			// previous year.
			if(!PIVAControllante.equalsIgnoreCase("0")&&(mese<=UltimoMese&&D((codici.CreditoPeriodoPrecedente.pos(mod)))>0))
				DIA(usaWarning,d.getInf().BLOCCANTE_NO_BP,"5542",codici.CreditoPeriodoPrecedente.pos(mod),S(codici.CreditoPeriodoPrecedente.pos(mod)),"");
			if(!PIVAControllante.equalsIgnoreCase("0")&&(mese<=UltimoMese&&D((codici.CreditoAnnoPrecedente.pos(mod)))>0))
				DIA(usaWarning,d.getInf().BLOCCANTE_NO_BP,"5542",codici.CreditoAnnoPrecedente.pos(mod),S(codici.CreditoAnnoPrecedente.pos(mod)),"");
			//CREDITI DI IMPOSTA
			//se sono nel trimestre 5
			if(trimestre==5 && I(codici.Subfornitura.pos(mod))==0 && D(codici.CreditiImposta.pos(mod))>0){
				// Quarter 5 without subcontracting cannot declare tax credits.
				DIA(d.getInf().BLOCCANTE_NO_BP,"5540",codici.CreditiImposta.pos(mod),S(codici.CreditiImposta.pos(mod)),"");
			}
			// The credit limit is due VAT plus previous debt minus previous-period credit,
			// previous-year credit and EU car payments. For example, 200 + 0 - (30 + 0 + 0) = 170,
			// so tax credits of 180 raise 5544 with "<= 170,00". With a limit of zero or less, any
			// tax credit raises 5540.
			double sommaCrediti = getSommaCampi("CreditiImposta", mod);
			if(sommaCrediti<=0){
				if(D(codici.CreditiImposta.pos(mod))>0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5540",codici.CreditiImposta.pos(mod),S(codici.CreditiImposta.pos(mod)),"");
			}
			else{
				if(D(codici.CreditiImposta.pos(mod))>sommaCrediti){
					DIA(d.getInf().BLOCCANTE_NO_BP,"5544",codici.CreditiImposta.pos(mod),S(codici.CreditiImposta.pos(mod)),"<= "+formatoValuta(sommaCrediti));
				}
			}
			//ACCONTO
			if((
					(trimestre>0 && trimestre<4) ||
					(trimestre==0 && mese!=12)
				) 
				&& D(codici.Acconto.pos(mod))>0
			)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5546",codici.Acconto.pos(mod),S(codici.Acconto.pos(mod)),"");
			// The check above accepts an advance only with quarter 4 or 5, or with no quarter and
			// month 12. Here a non-group module whose VK last month is 12 or more also rejects any
			// advance with 5547.
			if(!doc.esisteCampo("VP001004"+mod) && (UltimoMese>=12&&D(codici.Acconto.pos(mod))>0))
				DIA(usaWarning,d.getInf().BLOCCANTE_NO_BP,"5547",codici.Acconto.pos(mod),S(codici.Acconto.pos(mod)),"");
			
			//Controlli Metodo e Acconto
			if (D(codici.Acconto.pos(mod)) > 0 && D(codici.Metodo.pos(mod)) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "5583", codici.Metodo.pos(mod), S(codici.Metodo.pos(mod)), "");
			else if (D(codici.Metodo.pos(mod)) > 0 && D(codici.Acconto.pos(mod)) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "5584", codici.Metodo.pos(mod), S(codici.Metodo.pos(mod)), "");
			
			//IMPORTI DA VERSARE E A CREDITO
			double controlloImpDaVersare = getSommaCampi("ImportoDaVersare", mod);
			// Payable and credit totals cascade from VAT due minus VAT credit, plus previous debt,
			// minus tax credits, previous credits, EU car payments and the advance; a positive
			// result is payable and a negative one is credit.
			double controlloImpACredito = getSommaCampi("ImportoACredito", mod);
			val = "";
			// Assistance mode writes the computed totals, with zero as blank, except in quarter 5,
			// where the declared values stay untouched.
			if(d.getInf().ASSISTENZA&&trimestre!=5){
				val = controlloImpDaVersare==0?"":formatoValuta(controlloImpDaVersare);
				doc.dich.scriviValoreCampo(codici.ImportoDaVersare.pos(mod), val);
				val = controlloImpACredito==0?"":formatoValuta(controlloImpACredito);
				doc.dich.scriviValoreCampo(codici.ImportoACredito.pos(mod), val);
			}
			// Outside quarter 5 the declared totals must match the computed ones; in quarter 5
			// without subcontracting both must be zero or empty, otherwise 5540.
			if(trimestre!=5){
				controllaMoltiplicazioneDecimali(codici.ImportoDaVersare.pos(mod), controlloImpDaVersare, d.getInf().BLOCCANTE_NO_BP, tolleranza);
				controllaMoltiplicazioneDecimali(codici.ImportoACredito.pos(mod), controlloImpACredito, d.getInf().BLOCCANTE_NO_BP, tolleranza);
			}
			else if(I(codici.Subfornitura.pos(mod))==0){
				if(D(codici.ImportoDaVersare.pos(mod))>0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5540",codici.ImportoDaVersare.pos(mod),S(codici.ImportoDaVersare.pos(mod)),"");
				if(D(codici.ImportoACredito.pos(mod))>0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5540",codici.ImportoACredito.pos(mod),S(codici.ImportoACredito.pos(mod)),"");
				
			}
			// Carry-over check setup: codErrore starts at 5571 and becomes 5556 or 5557 when the
			// following month's module exists. modpiu1 is the next module by index, used only to
			// see whether it declares an extraordinary operation.
			boolean serveControlloErrore=false,serveControlloWarning=false;
			String modpiu1 =Util.formNum(8,indmod+1);
			boolean checkOperStraordinarie = D(codici.OperazioniStraordinarie.pos(modpiu1))>0;
			String modSucc = "";
			String codErrore = "5571";
			// Only months 10 and 11 pick a following module. Month 10 prefers November; failing
			// that it uses December, or the quarter 4 (else 5) module when the current module has
			// no quarter. Month 11 prefers December, then the same quarter fallback.
			if(liquidazioneDiGruppo){
				if(mese==10){
					if(periodoIvaGruppo.hasNovembre){
						modSucc = periodoIvaGruppo.modMesi[11];
						codErrore = "5556";
					}else if(periodoIvaGruppo.hasDicembre || (!periodoIvaGruppo.hasDicembre && trimestre==0 && (periodoIvaGruppo.hasTrimestre4 || periodoIvaGruppo.hasTrimestre5))) {
						serveControlloWarning = !checkOperStraordinarie;
						modSucc = periodoIvaGruppo.hasDicembre? periodoIvaGruppo.modMesi[12] : periodoIvaGruppo.modTrimestri[periodoIvaGruppo.hasTrimestre4?4:5];
					}
				}
				if(mese==11){
					if(periodoIvaGruppo.hasDicembre){
						modSucc = periodoIvaGruppo.modMesi[12];
						codErrore = "5557";
					}else if(trimestre==0 && (periodoIvaGruppo.hasTrimestre4 || periodoIvaGruppo.hasTrimestre5)){
						serveControlloWarning = !checkOperStraordinarie;
						modSucc = periodoIvaGruppo.modTrimestri[periodoIvaGruppo.hasTrimestre4?4:5];
					}
				}
			}else{
				if(mese==10){
					if(periodo.hasNovembre){
						modSucc = periodo.modMesi[11];
						codErrore = "5556";
					}else if(periodo.hasDicembre || (!periodo.hasDicembre && trimestre==0 && (periodo.hasTrimestre4 || periodo.hasTrimestre5))) {
						serveControlloWarning = !checkOperStraordinarie;
						modSucc = periodo.hasDicembre?periodo.modMesi[12]:periodo.modTrimestri[periodo.hasTrimestre4?4:5];
					}
				}
				if(mese==11){
					if(periodo.hasDicembre){
						modSucc = periodo.modMesi[12];
						codErrore = "5557";
					}else if(trimestre==0 && (periodo.hasTrimestre4 || periodo.hasTrimestre5)){
						serveControlloWarning = !checkOperStraordinarie;
						modSucc = periodo.modTrimestri[periodo.hasTrimestre4?4:5];
					}
				}
			}
			// Skipped when any VA module after the first holds its code. Otherwise the following
			// module's previous-period credit must not exceed this module's computed credit. For
			// example, credit 50 against 60 carried forward is a warning in assistance mode and a
			// blocking error with "<= 50,00" otherwise.
			if(!esisteCFOpStraordinariaMouliSuccAlPrimo) {
				// Controllo su eccedenza crediti rispetto a prospetto successivo, ma solo se non abbiamo un CF Operazione Straordinaria
	      		double succ = D(codici.CreditoPeriodoPrecedente.pos(modSucc));
				if(controlloImpACredito<succ){
				  	if( d.getInf().ASSISTENZA )
				  		DIA(d.getInf().WARNING_CONTROLLI, codErrore, codici.CreditoPeriodoPrecedente.pos(modSucc), formatoValuta(succ),"");
				  	else
						DIA(d.getInf().BLOCCANTE_NO_BP, codErrore, codici.CreditoPeriodoPrecedente.pos(modSucc), formatoValuta(succ),"<= "+formatoValuta(controlloImpACredito));
				}
			}
			// Payable and credit totals cannot both be non-zero in one module.
			if(D(codici.ImportoDaVersare.pos(mod))!=0 && D(codici.ImportoACredito.pos(mod))!=0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"5549",codici.ImportoDaVersare.pos(mod),"","");
			
			//Assistenza
			if(d.getInf().ASSISTENZA) {
				// Summary fields are keyed "TT" plus a 3-digit module index plus the field number
				// plus a fixed suffix, one set per VP module.
				inserisciCampo( "TT"+Util.formNum(3, indmod)+"001"+ "00000001", mese);
				inserisciCampo( "TT"+Util.formNum(3, indmod)+"002"+ "00000001", trimestre);
				
				// Quarter 5 copies the declared amounts only when subcontracting is present, and
				// otherwise writes blanks, mirroring the quarter 5 checks above.
				if(trimestre!=5) {
					inserisciCampo( "TT"+Util.formNum(3, indmod)+"003"+ "00000001", formatoValuta(controlloImpDaVersare));
					inserisciCampo( "TT"+Util.formNum(3, indmod)+"004"+ "00000001", formatoValuta(controlloImpACredito));
				}else {
					//trimestre 5
					if(D(codici.Subfornitura.pos(mod))>0) {
						inserisciCampo( "TT"+Util.formNum(3, indmod)+"003"+ "00000001", formatoValuta(D(codici.ImportoDaVersare.pos(mod))));
						inserisciCampo( "TT"+Util.formNum(3, indmod)+"004"+ "00000001", formatoValuta(D(codici.ImportoACredito.pos(mod))));
					}else {
						inserisciCampo( "TT"+Util.formNum(3, indmod)+"003"+ "00000001", "");
						inserisciCampo( "TT"+Util.formNum(3, indmod)+"004"+ "00000001", "");
					}
				}
				
			}
			
			
		}
	}
	
	
	
	/**
	 * The "###0.00" pattern always gives two decimals with no grouping, rounds half-up, and turns
	 * any period into a comma; for example, 7.5 becomes "7,50" and -3 becomes "-3,00".
	 */
	public String formatoValuta(double valore) {
		DecimalFormat dc = new DecimalFormat("###0.00");
		dc.setRoundingMode(RoundingMode.HALF_UP);
		return dc.format(valore).replace(".", ",");
	}
	
	/**
	 * Forces exactly the given number of decimals with US symbols and no grouping, then swaps the
	 * period for a comma; for example, (2.5, 3) gives "2,500". If formatting throws, it falls back
	 * to String.valueOf with the same swap.
	 */
	public String formatoDecimale(double valore,int decimali) {
		DecimalFormat df = new DecimalFormat("###.##");
		df.setMaximumFractionDigits(decimali);
		df.setMinimumFractionDigits(decimali);
		df.setGroupingUsed(false); // così non mette le migliaia
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
		otherSymbols.setDecimalSeparator('.'); 
		df.setDecimalFormatSymbols(otherSymbols);
		   try {
		      String convertedString = df.format(valore);
		      return convertedString.replace('.', ',');
		    } catch (Exception e) {
		      return String.valueOf(valore).replace('.', ',');
		    }
	}
	
	/**
	 * Assistance mode always yields BLOCCANTE_NO_BP; otherwise the result is 8 when field B8
	 * equals 1 and 14 in every other case.
	 */
	protected int codConferma(){
		int ret = d.getInf().BLOCCANTE_NO_BP;
		if(d.getInf().ASSISTENZA){
			ret = d.getInf().BLOCCANTE_NO_BP;
		}
		else if(I("B8")==1){
			ret = 8;
		}
		else
			ret = 14;
		return ret;
	}
	
	/**
	 * Each result returns as soon as tipoSomma matches, and later sums build on earlier ones; an
	 * unknown type returns 0. For example, esigibile 300 and detratta 100 give dovuta 200. With
	 * tax credits 50, previous-period credit 20 and everything else zero, sommaImp is 130, so
	 * ImportoDaVersare is 130 and ImportoACredito is 0.
	 */
	protected double getSommaCampi(String tipoSomma, String mod){
		double ret = 0;
		double somma = D(codici.IvaEsigibile.pos(mod))-D(codici.IvaDetratta.pos(mod));
		somma = Util.arrotondaDecimali(somma, 2);
		double controlloIvaDovuta = somma>0?somma:0;
		double controlloIvaCredito = somma<0?-1*somma:0;
		if(tipoSomma.equals("IvaDovuta")){
			ret = controlloIvaDovuta;
			return ret;
		}
		if(tipoSomma.equals("IvaCredito")){
			ret = controlloIvaCredito;
			return ret;
		}
		double sommaCrediti = controlloIvaDovuta+D(codici.DebitoPrecedente.pos(mod))-(D(codici.CreditoPeriodoPrecedente.pos(mod))+D(codici.CreditoAnnoPrecedente.pos(mod))+D(codici.VersamentiautoUE.pos(mod)));
		sommaCrediti = Util.arrotondaDecimali(sommaCrediti, 2);
		if(tipoSomma.equals("CreditiImposta")){
			ret = sommaCrediti;
			return ret;
		}
		double sommaImp = controlloIvaDovuta - controlloIvaCredito + D(codici.DebitoPrecedente.pos(mod)) - (D(codici.CreditiImposta.pos(mod)) + D(codici.CreditoPeriodoPrecedente.pos(mod)) + D(codici.CreditoAnnoPrecedente.pos(mod)) + D(codici.VersamentiautoUE.pos(mod)) + D(codici.Acconto.pos(mod)));
		sommaImp = Util.arrotondaDecimali(sommaImp, 2);
		double controlloImpDaVersare = sommaImp>0?sommaImp:0;
		double controlloImpACredito = sommaImp<0?-1*sommaImp:0;
		if(tipoSomma.equals("ImportoDaVersare")){
			ret = controlloImpDaVersare;
			return ret;
		}
		if(tipoSomma.equals("ImportoACredito")){
			ret = controlloImpACredito;
			return ret;
		}
		return ret;
	}
	
	/**
	 * Starts at VA module 2 and returns true at the first one whose code, "VA" plus a 3-digit
	 * index plus "001" plus the module suffix, exists in the document.
	 */
	private boolean esisteCFOpStraordinariaMouliSuccAlPrimo() {
		boolean esisteCF = false;
		String mod = null;
		String codcampo = null;
		for(int indmod=2;indmod<=doc.dich.maxModuliDaQuadro("VA");indmod++){
			mod=Util.formNum(8, indmod);
			codcampo = "VA" +Util.formNum(3, indmod) +"001"+ mod;
			if(doc.esisteCampo(codcampo)) {
				esisteCF = true;
				break;
			}
		}
		return esisteCF;
	}
}
