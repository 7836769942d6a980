/*
 * Runs the checks and recomputations for each VP module of a VAT return document.
 * liquidaComponente loops over the modules. For each one it checks that month and quarter agree,
 * and that each amount matches the sign-and-two-decimals pattern for its type. It then applies the
 * group-liquidation and controlling-VAT-number restrictions. getSommaCampi recomputes VAT due or
 * credit and the amount to pay or credit. In assistance mode those results are written back into
 * the document; otherwise they are compared within tolleranza. The Periodo object built in the
 * constructor tells which later modules exist, so credits carried into the next month or quarter
 * can be checked against this module's credit.
 */
package it.zallavo.entrate.sfe.modIVP.liquidatori;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIVP.ModelloIVP17;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class QuadroVP extends Quadro
	{
	
	/**
	 * Maps each VP field to its position code and an amount type. "VN" amounts may be negative,
	 * "VP" amounts may not, and an empty type skips the format check in liquidaComponente.
	 */
	public enum codici
		{
		Mese("VP001001",""),
		Trimestre("VP001002",""),
		Subfornitura("VP001003",""),
		EventiEccezionali("VP001004",""),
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
		InteressiDovuti("VP012001","VP"),
		Acconto("VP013001","VP"),
		ImportoDaVersare("VP014001","VP"),
		ImportoACredito("VP014002","VP");
		
		private String pos;
		private String tipo;
		
		private codici(String posizione, String tipo)
			{
			pos=posizione;
			this.tipo=tipo;
			}
		
		public String pos()
			{
			return pos;
			}
		
		/**
		 * Builds a full field key by appending the module string unchanged, so Mese.pos(mod) is
		 * "VP001001" followed by mod. Every per-module lookup in liquidaComponente goes through
		 * this.
		 */
		public String pos(String modulo)
			{
			return pos+modulo;
			}
		
		public String tipo()
			{
			return tipo;
			}
		
		}
	
	/**
	 * Passed as the tolerance to every controllaMoltiplicazioneDecimali call made outside
	 * assistance mode.
	 */
	protected int tolleranza=1;
	/**
	 * Tells which months and quarters the document contains and which module holds each one; the
	 * carry-forward checks depend on it.
	 */
	protected Periodo periodo;
	/**
	 * Compared with "TT" to decide whether carry-forward findings in assistance mode are raised,
	 * and with which severity.
	 */
	String quadroDaLiquidare;
	protected ModelloIVP17 modello;
	
	/**
	 * Passes "VP" as the quadro code to the superclass. Periodo is built here from the same
	 * document, so it is ready before liquidaComponente runs.
	 */
	public QuadroVP(ModelloIVP17 modello,Trace d,ContenutoDocumento doc,String quadroDaLiquidare)
		{
		super(d,doc,"VP",quadroDaLiquidare);
		this.modello=modello;
		this.quadroDaLiquidare=quadroDaLiquidare;
		periodo=new Periodo(d,doc);
		}
	
	/* (non-Javadoc)
	 * @see it.zallavo.entrate.dic.liquidatori.v4.Quadro#liquidaComponente()
	 */
	@Override
	protected void liquidaComponente()
		{
		String mod="";
		String regex="";
		String valore="";
		double sommaCrediti;
		// Three header values from recB drive later rules: group liquidation when field 18 is "1",
		// plus the last month and controlling VAT number used by the 5542 and 5547 checks.
		boolean liquidazioneDiGruppo=
			(doc.recB.prendiValore(18).equals("1"));
		int UltimoMese=Util.valoreInt(doc.recB.prendiValore(17));
		int PIVAControllante=Util.valoreInt(doc.recB.prendiValore(16));
		int indmod=1;
		int mese=0;
		int trimestre=0;
		
		// Modules are numbered from 1 up to and including maxModuliDaQuadro(quadro); indmod is
		// advanced only at the end of the body.
		while (indmod<=doc.dich.maxModuliDaQuadro(quadro))
			{
			mod=Util.formNum(8,indmod);
	
			mese=I(codici.Mese.pos(mod));
			trimestre=I(codici.Trimestre.pos(mod));
			
			// In a mixed-period return a module with both month and quarter set must carry the
			// quarter's last month: 3, 6, 9, or 12 for quarters 4 and 5. For example, quarter 2
			// with month 5 raises 5565.
			if ((periodo.isMisto) && (mese>0) && (trimestre>0)
				&& ((trimestre==1 && mese!=3) || (trimestre==2 && mese!=6)
					|| (trimestre==3 && mese!=9) || ((trimestre==4 || trimestre==5) && mese!=12)))
				{
				DIA(d.getInf().BLOCCANTE_NO_BP,"5565",codici.Mese.pos(mod),S(codici.Mese.pos(mod)));
				}

			for (codici cod:codici.values())
				{
				// Each amount is formatted with formatoValuta before matching, so the patterns
				// expect comma decimals. A VP field holding -12.5 becomes "-12,50", fails
				// "[0-9]+,[0-9]{2}", and raises 5538.
				valore=formatoValuta(D(cod.pos(mod)));
				if (cod.tipo().equals("VN"))
					regex="[\\-]{0,1}[0-9]+,[0-9]{2}";
				else if (cod.tipo().equals("VP"))
					regex="[0-9]+,[0-9]{2}";
				else
					regex="";
				if (!regex.equals("") && !valore.matches(regex))
					DIA(d.getInf().BLOCCANTE_NO_BP,"5538",cod.pos(mod),valore,"");
				}
			
			// Under group liquidation, a positive value in any of these seven fields raises 5541.
			if (liquidazioneDiGruppo)
				{
				if (D(codici.Subfornitura.pos(mod))>0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5541",codici.Subfornitura.pos(mod),S(codici.Subfornitura
						.pos(mod)),"");
				if (D(codici.EventiEccezionali.pos(mod))>0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5541",codici.EventiEccezionali.pos(mod),S(
						codici.EventiEccezionali.pos(mod)),"");
				if (D(codici.TotaleOperazioniAttive.pos(mod))>0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5541",codici.TotaleOperazioniAttive.pos(mod),S(
						codici.TotaleOperazioniAttive.pos(mod)),"");
				if (D(codici.TotaleOperazioniPassive.pos(mod))>0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5541",codici.TotaleOperazioniPassive.pos(mod),S(
						codici.TotaleOperazioniPassive.pos(mod)),"");
				if (D(codici.VersamentiautoUE.pos(mod))>0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5541",codici.VersamentiautoUE.pos(mod),S(
						codici.VersamentiautoUE.pos(mod)),"");
				if (D(codici.CreditiImposta.pos(mod))>0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5541",codici.CreditiImposta.pos(mod),S(
						codici.CreditiImposta.pos(mod)),"");
				if (D(codici.InteressiDovuti.pos(mod))>0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5541",codici.InteressiDovuti.pos(mod),S(
						codici.InteressiDovuti.pos(mod)),"");
				}
				
			double controlloIvaDovuta=0.0;
			double controlloIvaCredito=0.0;
			String val;
			
			// Recomputed IVA due and credit come from IvaEsigibile minus IvaDetratta, so at most
			// one of the two is non-zero.
			controlloIvaDovuta=getSommaCampi("IvaDovuta", mod);
			controlloIvaCredito=getSommaCampi("IvaCredito", mod);
			
			if (d.getInf().ASSISTENZA)
				{
				// Zero is written as an empty string because formatoValuta(0) would give "0,00".
				val=(controlloIvaDovuta==0?"":formatoValuta(controlloIvaDovuta));
				doc.dich.scriviValoreCampo(codici.IvaDovuta.pos(mod),val);
				val=(controlloIvaCredito==0?"":formatoValuta(controlloIvaCredito));
				doc.dich.scriviValoreCampo(codici.IvaCredito.pos(mod),val);
				}
			else
				{
				controllaMoltiplicazioneDecimali(codici.IvaDovuta.pos(mod),controlloIvaDovuta,
												 d.getInf().BLOCCANTE_NO_BP,tolleranza);
				controllaMoltiplicazioneDecimali(codici.IvaCredito.pos(mod),controlloIvaCredito,
												 d.getInf().BLOCCANTE_NO_BP,tolleranza);
				}
			// Due and credit are mutually exclusive; having both non-zero raises 5549.
			if (D(codici.IvaDovuta.pos(mod))!=0 && D(codici.IvaCredito.pos(mod))!=0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"5549",codici.IvaDovuta.pos(mod),"","");
			
			// With a controlling VAT number set, a previous debt is refused when UltimoMese is 0
			// or the module's month does not exceed it.
			if ((PIVAControllante>0) && (UltimoMese==0 || mese<=UltimoMese) && D(codici.DebitoPrecedente.pos(mod))>0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"5542",codici.DebitoPrecedente.pos(mod),S(codici.DebitoPrecedente
					.pos(mod)),"");
			
			if (D(codici.DebitoPrecedente.pos(mod))>25.82)
				DIA(d.getInf().BLOCCANTE_NO_BP,"5548",codici.DebitoPrecedente.pos(mod),S(codici.DebitoPrecedente
					.pos(mod)),"");
			
			// A credit from the previous period cannot appear in January, or in the first quarter
			// of a non-mixed return. The severity comes from codConferma.
			if ((mese==1 || (trimestre==1 && !periodo.isMisto)) && D(codici.CreditoPeriodoPrecedente.pos(mod))>0)
				DIA(codConferma(),"5543",codici.CreditoPeriodoPrecedente.pos(mod),S(codici.CreditoPeriodoPrecedente
					.pos(mod)),"");
			
			if ((PIVAControllante>0) && (UltimoMese==0 || mese<=UltimoMese) && D(codici.CreditoPeriodoPrecedente
				.pos(mod))>0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"5542",codici.CreditoPeriodoPrecedente.pos(mod),S(
					codici.CreditoPeriodoPrecedente.pos(mod)),"");
			
			// Same rule as for the previous debt, except that UltimoMese 99 never triggers it. For
			// example, UltimoMese 99 and month 5 skip 5542.
			if ((PIVAControllante>0) && (UltimoMese==0 || (UltimoMese!=99 && mese<=UltimoMese)) && D(codici.CreditoAnnoPrecedente
				.pos(mod))>0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"5542",codici.CreditoAnnoPrecedente.pos(mod),S(codici.CreditoAnnoPrecedente
					.pos(mod)),"");
					
			// A negative prior-year credit is rejected in the first monthly module (5563) or the
			// first quarterly module (5564).
			if ((periodo.isMensile || periodo.isMisto) && L(codici.Mese.pos(mod))==1 
				 && D(codici.CreditoAnnoPrecedente.pos(mod))<0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"5563",codici.CreditoAnnoPrecedente.pos(mod),S(codici
					.CreditoAnnoPrecedente.pos(mod)),"");
			
			 if (periodo.isTrimestrale && L(codici.Trimestre.pos(mod))==1
				 && D(codici.CreditoAnnoPrecedente.pos(mod))<0)
				 DIA(d.getInf().BLOCCANTE_NO_BP,"5564",codici.CreditoAnnoPrecedente.pos(mod),S(codici
						 .CreditoAnnoPrecedente.pos(mod)),"");
			
			// Quarter 5 without subcontracting allows no tax credits.
			if ((trimestre==5) && (I(codici.Subfornitura.pos(mod))==0)
				&& (D(codici.CreditiImposta.pos(mod))>0))
				DIA(d.getInf().BLOCCANTE_NO_BP,"5540",codici.CreditiImposta.pos(mod),S(codici.CreditiImposta
					.pos(mod)),"");
			
			// Tax credits are capped by due VAT plus previous debt minus the other credits.
			// Example: due 200, debt 0, period credit 50 gives a cap of 150, so credits of 180
			// raise 5544 with "<= 150,00". A cap of zero or less rejects any positive credit.
			sommaCrediti=getSommaCampi("CreditiImposta", mod);
			if (sommaCrediti<=0)
				{
				if (D(codici.CreditiImposta.pos(mod))>0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5540",codici.CreditiImposta.pos(mod),S(codici.CreditiImposta.pos(mod)),"");
				}
			else 
				{
				if (D(codici.CreditiImposta.pos(mod))>sommaCrediti)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5544",codici.CreditiImposta.pos(mod),S(codici.CreditiImposta.pos(mod)),
					"<= "+formatoValuta(sommaCrediti));
				}
			
			// Interest is accepted only in quarters 1 to 3.
			if ((trimestre==0 || trimestre>=4) && (D(codici.InteressiDovuti.pos(mod))>0))
				DIA(d.getInf().BLOCCANTE_NO_BP,"5545",codici.InteressiDovuti.pos(mod),S(codici.InteressiDovuti
					.pos(mod)),"");
			
			// An advance payment is accepted only in a December monthly module or in a quarterly
			// module for quarter 4 or 5. Month 12 with quarter 0 passes.
			if (((trimestre>0 && trimestre<4) || (trimestre==0 && mese!=12)) && (D(codici.Acconto.pos(mod))>0))
				DIA(d.getInf().BLOCCANTE_NO_BP,"5546",codici.Acconto.pos(mod),S(codici.Acconto.pos(mod)),"");
			
			// With a controlling VAT number and no last month set, any advance raises 5547.
			if ((PIVAControllante>0) && (UltimoMese==0) && (D(codici.Acconto.pos(mod))>0))
				DIA(d.getInf().BLOCCANTE_NO_BP,"5547",codici.Acconto.pos(mod),S(codici.Acconto.pos(mod)),"");
			
			if ((trimestre==0 || trimestre>=4) && (D(codici.InteressiDovuti.pos(mod))>0))
				DIA(d.getInf().BLOCCANTE_NO_BP,"5545",codici.InteressiDovuti.pos(mod),S(codici.InteressiDovuti
					.pos(mod)),"");
			
			
			double controlloImpDaVersare=0.0;
			double controlloImpACredito=0.0;
			// Both totals are computed for every module. For quarter 5 they are neither written
			// nor checked here, but they still feed the carry-forward comparison below.
			controlloImpDaVersare=getSommaCampi("ImportoDaVersare", mod);
			controlloImpACredito=getSommaCampi("ImportoACredito", mod);
			if (d.getInf().ASSISTENZA)
				{
				if (trimestre!=5)
					{
					val=(controlloImpDaVersare==0?"":formatoValuta(controlloImpDaVersare));
					doc.dich.scriviValoreCampo(codici.ImportoDaVersare.pos(mod),val);
					val=(controlloImpACredito==0?"":formatoValuta(controlloImpACredito));
					doc.dich.scriviValoreCampo(codici.ImportoACredito.pos(mod),val);
					}
				}
			else
				{
				if (trimestre!=5)
					{
					controllaMoltiplicazioneDecimali(codici.ImportoDaVersare.pos(mod),controlloImpDaVersare,
												 d.getInf().BLOCCANTE_NO_BP,tolleranza);
					controllaMoltiplicazioneDecimali(codici.ImportoACredito.pos(mod),controlloImpACredito,
												 d.getInf().BLOCCANTE_NO_BP,tolleranza);
					}
				}
			
			// controlli su riporti
			
			boolean serveControlloErrore=false;
			boolean serveControlloWarning=false;
			
			// modSucc names the module whose previous-period credit must be covered by this
			// module's credit. Code 5571 stays as the code for warning cases, while a directly
			// following month or the quarter closing this month gives a specific error code.
			String modSucc="";
			String codErrore="5571";
			
			double succ;
			
			// Example: month 1 with February present checks modMesi[2] as an error with 5550.
			// Without February but with March, it checks modMesi[3] as a warning with 5571.
			if (mese==1)
				{
				if (periodo.hasFebbraio)
					{
					serveControlloErrore=true;
					modSucc=periodo.modMesi[2];
					codErrore="5550";
					}
				else if ((periodo.hasMarzo)
					|| (!periodo.hasMarzo && trimestre==0 && periodo.hasTrimestre1))
					{
					serveControlloWarning=true;
					modSucc=(periodo.hasMarzo?periodo.modMesi[3]:periodo.modTrimestri[1]);
					}
				}
			
			if (mese==2)
				{
				if (periodo.hasMarzo)
					{
					serveControlloErrore=true;
					modSucc=periodo.modMesi[3];
					codErrore="5551";
					}
				else if (trimestre==0 && periodo.hasTrimestre1)
					{
					serveControlloWarning=true;
					modSucc=periodo.modTrimestri[1];
					}
				}
			
			if (mese==3 && trimestre==0 && periodo.hasTrimestre1)
				{
				serveControlloErrore=true;
				modSucc=periodo.modTrimestri[1];
				codErrore="5567";
				}
			
			if (mese==4)
				{
				if (periodo.hasMaggio)
					{
					serveControlloErrore=true;
					modSucc=periodo.modMesi[5];
					codErrore="5552";
					}
				else if (periodo.hasGiugno || (!periodo.hasGiugno && trimestre==0 && periodo.hasTrimestre2))
					{
					serveControlloWarning=true;
					modSucc=(periodo.hasGiugno?periodo.modMesi[6]:periodo.modTrimestri[2]);
					}
				}
			
			if (mese==5)
				{
				if (periodo.hasGiugno)
					{
					serveControlloErrore=true;
					modSucc=periodo.modMesi[6];
					codErrore="5553";
					}
				else if (trimestre==0 && periodo.hasTrimestre2)
					{
					serveControlloWarning=true;
					modSucc=periodo.modTrimestri[2];
					}
				}
			
			if (mese==6 && trimestre==0 && periodo.hasTrimestre2)
				{
				serveControlloErrore=true;
				modSucc=periodo.modTrimestri[2];
				codErrore="5568";
				}
			
			if (mese==7)
				{
				if (periodo.hasAgosto)
					{
					serveControlloErrore=true;
					modSucc=periodo.modMesi[8];
					codErrore="5554";
					}
				else if (periodo.hasSettembre || (!periodo.hasSettembre && trimestre==0 && periodo.hasTrimestre3))
					{
					serveControlloWarning=true;
					modSucc=(periodo.hasSettembre?periodo.modMesi[9]:periodo.modTrimestri[3]);
					}
				}
			
			if (mese==8)
				{
				if (periodo.hasSettembre)
					{
					serveControlloErrore=true;
					modSucc=periodo.modMesi[9];
					codErrore="5555";
					}
				else if (trimestre==0 && periodo.hasTrimestre3)
					{
					serveControlloWarning=true;
					modSucc=periodo.modTrimestri[3];
					}
				}
			
			if (mese==9 && trimestre==0 && periodo.hasTrimestre3)
				{
				serveControlloErrore=true;
				modSucc=periodo.modTrimestri[3];
				codErrore="5569";
				}
			
			if (mese == 10)
				{
				if (periodo.hasNovembre)
					{
					serveControlloErrore=true;
					   modSucc=periodo.modMesi[11];
					codErrore="5556";
					}
				else if (periodo.hasDicembre || (!periodo.hasDicembre && trimestre==0 && (periodo.hasTrimestre4 || periodo.hasTrimestre5)))
					{
					serveControlloWarning=true;
					   // When both quarter 4 and quarter 5 modules exist, quarter 4 is used.
					   modSucc=(periodo.hasDicembre?periodo.modMesi[12]:periodo.modTrimestri[(periodo.hasTrimestre4?4:5)]);
					}
				}
			
			if (mese==11)
				{
				if (periodo.hasDicembre)
					{
					serveControlloErrore=true;
					   modSucc=periodo.modMesi[12];
					codErrore="5557";
					}
				else if (trimestre==0 && (periodo.hasTrimestre4 || periodo.hasTrimestre5))
					{
					serveControlloWarning=true;
					   modSucc=periodo.modTrimestri[(periodo.hasTrimestre4?4:5)];
					}
				}
			
			if (mese==12 && trimestre==0 && (periodo.hasTrimestre4 || periodo.hasTrimestre5))
				{
				serveControlloErrore=true;
				   modSucc=periodo.modTrimestri[(periodo.hasTrimestre4?4:5)];
				codErrore="5570";
				}
			
			if (serveControlloErrore || serveControlloWarning)
				{
				// The check fires when the next period claims more previous-period credit than
				// this module's recomputed credit. For example, a credit of 100 followed by a
				// claim of 120 is flagged.
				succ=D(codici.CreditoPeriodoPrecedente.pos(modSucc));
				if (controlloImpACredito<succ)
					{
					// In assistance mode, errors use WARNING_CONTROLLI unless quadroDaLiquidare is
					// "TT", which uses BLOCCANTE_NO_BP. Warnings are raised only for "TT". Outside
					// assistance mode, errors take codConferma's severity and warnings
					// WARNING_CONTROLLI.
					if (d.getInf().ASSISTENZA)
						{
						int errore=d.getInf().WARNING_CONTROLLI;
						if (serveControlloErrore)
							{
							if (quadroDaLiquidare.equals("TT"))
								errore=d.getInf().BLOCCANTE_NO_BP;
							DIA(errore,codErrore,"",formatoValuta(succ),"<= "+formatoValuta(controlloImpACredito));
							}	
						else if (quadroDaLiquidare.equals("TT"))
							DIA(errore,codErrore,"",formatoValuta(succ),"");
						}
					else
						{
						int errore=codConferma();
						if (serveControlloErrore)
							DIA(errore,codErrore,"",formatoValuta(succ),"<= "+formatoValuta(controlloImpACredito));
						else
							DIA(d.getInf().WARNING_CONTROLLI,codErrore,"",formatoValuta(succ),"");
						}
					}
				}
			// fine controlli su riporti
			
			if ((D(codici.ImportoDaVersare.pos(mod)))!=0 && (D(codici.ImportoACredito.pos(mod)))!=0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"5549",codici.ImportoDaVersare.pos(mod),"","");
			
			// Records month, quarter, and amounts per module under TT keys built from a
			// three-digit module index. Unlike the VP fields, zero amounts here are written as
			// "0,00".
			if (d.getInf().ASSISTENZA)
				{
				// per la liquidazione finale:
				inserisciCampo("TT"+Util.formNum(3,indmod)+"001"+"00000001",mese);
				inserisciCampo("TT"+Util.formNum(3,indmod)+"002"+"00000001",trimestre);
				if (trimestre!=5)
					{
					inserisciCampo("TT"+Util.formNum(3,indmod)+"003"+"00000001",formatoValuta(controlloImpDaVersare));
					inserisciCampo("TT"+Util.formNum(3,indmod)+"004"+"00000001",formatoValuta(controlloImpACredito));
					}
				else
					{
					// For quarter 5 the amounts are copied as entered when subcontracting is set,
					// and left empty otherwise.
					if (D(codici.Subfornitura.pos(mod))>0)
						{
						inserisciCampo("TT"+Util.formNum(3,indmod)+"003"+"00000001",formatoValuta(D(codici.ImportoDaVersare.pos(mod))));
						inserisciCampo("TT"+Util.formNum(3,indmod)+"004"+"00000001",formatoValuta(D(codici.ImportoACredito.pos(mod))));
						} 
					else 
						{ // importo trimestrale ottimizzato = 0
						inserisciCampo("TT"+Util.formNum(3,indmod)+"003"+"00000001","");
						inserisciCampo("TT"+Util.formNum(3,indmod)+"004"+"00000001","");
						}
					}
				}
			
			indmod++;
			}
		}
	
	/**
	 * Rounds half-up to exactly two decimals without grouping, then turns any dot into a comma.
	 * For example, 12.5 gives "12,50" and -3.2 gives "-3,20".
	 */
	public String formatoValuta(double doubleToFormat)//TODO:centralizzare
		{
		//Formattazione double
		DecimalFormat dc = new DecimalFormat("###0.00");//TODO:centralizzare
		dc.setRoundingMode(RoundingMode.HALF_UP); 
		String doubleFormattato = dc.format(doubleToFormat);  
		return doubleFormattato.replace(".",",");
		}
	
	public String formatoDecimale(double num,int decimali)//TODO:centralizzare
		{
	    // US symbols make the decimal separator a dot before it is swapped for a comma, whatever
	    // the runtime locale. Grouping is off and the number of decimals is fixed, so (3.14159, 2)
	    // gives "3,14".
	    DecimalFormat df = new DecimalFormat("###.##");
	    df.setMaximumFractionDigits(decimali);
	    df.setMinimumFractionDigits(decimali);
	    df.setGroupingUsed(false);
	    //DecimalFormatSymbols -> used to ensure that the proper number format for the US Locale will be used, and no matter which 
	    //locale is used at application runtime, the number format should be constructed as given pattern. 
	    DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
	    otherSymbols.setDecimalSeparator('.');
	    df.setDecimalFormatSymbols(otherSymbols);
	    try {
	       String convertedString = df.format(num);       
	       return convertedString.replace('.', ',');
	    } catch (Exception e) {
	        // If formatting throws, falls back to Double's text form with a comma.
	        return String.valueOf(num).replace('.',',');
	    }
		}
	
	/**
	 * Ritorna il tipo di severità da assegnare ai controlli, si tiene conto della modalità assistenza
	 * @return intero corrispondente al tipo di severità da assegnare
	 */
	protected int codConferma() //TODO: centralizzare
		{
		// In assistance mode the result is BLOCCANTE_NO_BP. Otherwise it is 8 when field B8 equals
		// 1, else 14.
		int ret = d.getInf().BLOCCANTE_NO_BP;
		if (d.getInf().ASSISTENZA)
			{
			ret = d.getInf().BLOCCANTE_NO_BP;
			}
		else
			{
			if (I("B8")==1)
				ret = 8;
			else
				ret = 14;
			}
		return ret;
		}


	protected double getSommaCampi(String tipoSomma, String mod) 
		{
		double ret=0.0;
		// The positive part of esigibile minus detratta becomes due VAT and the negative part
		// becomes credit. For example, 1000 against 1500 gives due 0 and credit 500.
		double somma=D(codici.IvaEsigibile.pos(mod))-D(codici.IvaDetratta.pos(mod));
		double controlloIvaDovuta = (somma>0.0?somma:0.0);
		double controlloIvaCredito = (somma<0.0?-1*somma:0.0); 
		if (tipoSomma.equals("IvaDovuta"))
			{
			ret=controlloIvaDovuta;
			}
		else if (tipoSomma.equals("IvaCredito"))
			{
			ret=controlloIvaCredito;
			}
		else
			{
			// The cap for tax credits is due VAT plus previous debt, minus previous-period credit,
			// prior-year credit, and the VersamentiautoUE amount.
			double sommaCrediti=controlloIvaDovuta+D(codici.DebitoPrecedente.pos(mod))
				-(D(codici.CreditoPeriodoPrecedente.pos(mod))+D(codici.CreditoAnnoPrecedente.pos(mod))
				+D(codici.VersamentiautoUE.pos(mod)));
			if (tipoSomma.equals("CreditiImposta"))
				{
				ret=sommaCrediti;
				}
			else
				{
				// The final balance adds debt and interest to due minus credit, then subtracts all
				// credits and the advance. For example, due 300, interest 3, period credit 100,
				// and advance 50 give 153 to pay and 0 credit.
				double sommaImp=controlloIvaDovuta-controlloIvaCredito+D(codici.DebitoPrecedente.pos(mod))
					+D(codici.InteressiDovuti.pos(mod))-(D(codici.CreditiImposta.pos(mod))
					+D(codici.CreditoPeriodoPrecedente.pos(mod))+D(codici.CreditoAnnoPrecedente.pos(mod))
					+D(codici.VersamentiautoUE.pos(mod))+D(codici.Acconto.pos(mod)));
				double controlloImpDaVersare = (sommaImp>0.0?sommaImp:0.0);
				double controlloImpACredito = (sommaImp<0.0?-1*sommaImp:0.0);
				if (tipoSomma.equals("ImportoDaVersare"))
					{
					ret=controlloImpDaVersare;
					}
				else if (tipoSomma.equals("ImportoACredito"))
					{
					ret=controlloImpACredito;
					}
				}
			}
		// Any tipoSomma not handled above yields 0.
		return ret;
		}

	}
