/*
 * Walks every module and every row from primaRiga to ultimaRiga of quadro RH. It checks each row
 * present and adds its amounts through aggiorna into fourteen named accumulators of
 * getCalcolati(), after calling azzera on all of them. Rows 5 and 6 are transparency rows: their
 * type is fixed at 1 and column 13 counts as surplus. Other rows take their type from column 2 and
 * treat column 13 as non-taxable income. Most checks depend on that type.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RHDettaglio extends Sezione
{	
	
	@Override
	protected void liquidaComponente() {

		getCalcolati().azzera("redditi_impresa");
		getCalcolati().azzera("perdite_impresa_ordinaria");
		getCalcolati().azzera("perdite_impresa_semplificata");
		getCalcolati().azzera("reddito_soc_nop");
		getCalcolati().azzera("reddito_soc_nop_tot");
		getCalcolati().azzera("redditi_autonomo");
		getCalcolati().azzera("redditi_soc_semplici");
		getCalcolati().azzera("ritenute");
		getCalcolati().azzera("crediti");
		getCalcolati().azzera("crediti_esteri");
		getCalcolati().azzera("oneri");
		getCalcolati().azzera("eccedenza");
		getCalcolati().azzera("acconti");
		getCalcolati().azzera("reddito_non_imponibile");
		
		String nMod;
		String new_casella_perdite;
		String new_reddito;
		String new_reddito_soc_nop;
		String reddito_ton_imponibile;
		String riga,casella,CF;
		String new_ritenute;
		String new_crediti;
		String new_crediti_esteri;
		String new_quota;
		String new_deduzioni;
		String new_oneri;
		String new_eccedenza;
		String new_acconti;
		int tipo=0;
		boolean trasparenza=false;
		for (int indmod=1;indmod<=getNumMaxMod();indmod++)
		{
			nMod=Util.formNum(8,indmod);
			for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++)
			{
				riga=Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+nMod))
				{
					// nei righi 5 e 6 la colonna 13 è l'eccedenza, negli altri il reddito non imponibile
					if ((indriga==5)||(indriga==6))
					{
						trasparenza=true;
						tipo=1;
						new_eccedenza=quadro+riga+"013"+nMod;
						reddito_ton_imponibile="";
					}
					else
					{
						trasparenza=false;
						tipo=I(quadro+riga+"002"+nMod);
						new_eccedenza="";
						reddito_ton_imponibile=quadro+riga+"013"+nMod;
					}
					casella=quadro+riga+"000"+nMod;
					CF=quadro+riga+"001"+nMod;
					new_quota=quadro+riga+"003"+nMod;
					new_reddito=quadro+riga+"004"+nMod;
					new_casella_perdite=quadro+riga+"005"+nMod;

					new_deduzioni=quadro+riga+"007"+nMod;
					new_reddito_soc_nop=quadro+riga+"008"+nMod;
					new_ritenute=quadro+riga+"009"+nMod;
					new_crediti=quadro+riga+"010"+nMod;
					new_crediti_esteri=quadro+riga+"011"+nMod;
					new_acconti=quadro+riga+"014"+nMod;
					new_oneri=quadro+riga+"012"+nMod;

					// CF missing or equal to the literal compared there gives 1016. On rows 5 and
					// 6 with a zero box, a CF that is not all digits gives 4421.
					if (!doc.dich.esisteCampo(CF)  || (S(CF).equals("00000000000")))DIA(d.getInf().BLOCCANTE_NO_BP,"1016",CF,"");
					//gruppo 10
					if (((indriga==5)||(indriga==6)) && (L(casella)==0)&& !Util.isNumericoAssoluto(S(CF)))DIA(d.getInf().BLOCCANTE_NO_BP,"4421",CF,S(CF));

					//sezione I
					//Controllo di ammissiblità
					if (tipo==0)DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadro+riga+"002"+nMod,"");

					//gruppo 2
					if ((D(new_quota)==0) && (tipo<5))DIA(d.getInf().BLOCCANTE_NO_BP,"1016",new_quota,"");

					//gruppo3
					if (tipo>3)
					{
						// Before this, type 0 and a zero share on types below 5 give 1016. Here,
						// for types above 3, a negative income is blocking (4422) for types 4 and
						// 8 and only a warning (4423) for the rest.
						if (L(new_reddito)<0)
						{
							if ((tipo==4)||(tipo==8))
							{
								DIA(d.getInf().BLOCCANTE_NO_BP,"4422",new_reddito,S(new_reddito));
							}
							else
							{
								DIA(d.getInf().WARNING_CONTROLLI,"4423",new_reddito,S(new_reddito));
							}
						}
					}
					//gruppo6
					if((L(new_casella_perdite)==1) && (L(new_reddito)>=0))DIA(d.getInf().CONFERMA,"4427",new_casella_perdite,"","");

					//gruppo7
					if(I(new_deduzioni)==1)
					{
						// Deductions flag 1 is blocking for type 1 and types above 4, a
						// confirmation for type 4, and allowed for types 2 and 3.
						if ((tipo==1) || (tipo>4))
							DIA(d.getInf().BLOCCANTE_NO_BP,"4424",new_deduzioni,"");
						else if (tipo==4)
							DIA(d.getInf().CONFERMA,"4424",new_deduzioni,"");
					}
					//gruppo8
					if( ((L(new_reddito_soc_nop)>L(new_reddito)) && (L(new_reddito)>=0)))DIA(d.getInf().CONFERMA,"4425",new_reddito_soc_nop,"","");
					//gruppo9
					if ((trasparenza==false) && (doc.esisteCampo(reddito_ton_imponibile)) && ((tipo!=1) && (tipo!=3) && (tipo!=4)))DIA(d.getInf().CONFERMA,"4426",reddito_ton_imponibile,S(reddito_ton_imponibile));

					// Positive income of types 1, 3, 5 and 6 adds to redditi_impresa. A zero or
					// negative one adds its size to the ordinary loss for type 1 and the
					// simplified loss for type 3, and nothing for 5 or 6; type 3 with -800 adds
					// 800. Types 2 and 7 add with sign, while types 4 and 8 add only positive
					// amounts.
					if ((tipo ==1) || (tipo ==3) || (tipo ==5) || (tipo ==6))
					{
						if (L(new_reddito)>0)
							getCalcolati().aggiorna("redditi_impresa", L(new_reddito));
						else
						{
							if (tipo==1)
								getCalcolati().aggiorna("perdite_impresa_ordinaria", Math.abs(L(new_reddito)));
							else if (tipo==3)
								getCalcolati().aggiorna("perdite_impresa_semplificata", Math.abs(L(new_reddito)));
						}
					}
					else if ((tipo ==2) || (tipo ==7))
					{
						getCalcolati().aggiorna("redditi_autonomo", L(new_reddito));
					}
					else if ((tipo ==4) || (tipo ==8))
					{
						if (L(new_reddito)>0)
							getCalcolati().aggiorna("redditi_soc_semplici", L(new_reddito));
					}

					// Added for every row present whatever its type, with the same amount going to
					// both reddito_soc_nop totals; foreign credits count only on rows 5 and 6.
					getCalcolati().aggiorna("reddito_soc_nop", L(new_reddito_soc_nop));
					getCalcolati().aggiorna("reddito_soc_nop_tot", L(new_reddito_soc_nop));
					getCalcolati().aggiorna("ritenute", L(new_ritenute));
					getCalcolati().aggiorna("crediti", L(new_crediti));

					if ((indriga==5) || (indriga==6))
						getCalcolati().aggiorna("crediti_esteri", L(new_crediti_esteri));

					getCalcolati().aggiorna("oneri", L(new_oneri));
					getCalcolati().aggiorna("eccedenza", L(new_eccedenza));
					getCalcolati().aggiorna("acconti", L(new_acconti));
					getCalcolati().aggiorna("reddito_non_imponibile", L(reddito_ton_imponibile));
				}
			}
		}
	}

	/**
	 * Fixes the quadro to RH and forwards the module count and row range the loop walks.
	 */
	public RHDettaglio(Trace d,ContenutoDocumento doc,long numMaxmod,int primaRiga,int ultimaRiga)
	{
		super(d,doc,"RH",numMaxmod,primaRiga,ultimaRiga);
	}

}
