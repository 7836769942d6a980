/*
 * Checks the residence section of an individual's return and derives the municipal surcharge rates
 * from it. When the value of codiceCarica is not 2, it checks residence within the year or abroad.
 * Then, for every return, it checks the change date and three locations: 1 January of the tax
 * year, 31 December of the tax year and 1 January of the filing year. Rates come from
 * getAddizionaleBean, which fills and reuses one lookup table. The balance fields are written only
 * from the first location, while each later location block that is filled in rewrites the down
 * payment fields, so the last present block wins.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2014.AliquoteBean;
import it.zallavo.entrate.dic.liquidatori2025.ResidenzaPF;

public class ResidenzaPFContribuente extends ResidenzaPF
{

	/**
	 * These fields hold field codes read from the resources, not declared values; S, L and
	 * doc.esisteCampo take a code and reach the value behind it.
	 */
	private String   dataVariazioneResidenza = leggiRisorse("dataVariazioneResidenza");
	private String   casellaResidenza = leggiRisorse("casellaResidenza");
	private String   comune_0101_anno_imposta = leggiRisorse("comune_0101_anno_imposta");
	private String   provincia_0101_anno_imposta = leggiRisorse("provincia_0101_anno_imposta");
	private String   codcat_0101_anno_imposta = leggiRisorse("codcat_0101_anno_imposta");
	private String   comune_3112_anno_imposta = leggiRisorse("comune_3112_anno_imposta");
	private String   provincia_3112_anno_imposta = leggiRisorse("provincia_3112_anno_imposta");
	private String   codcat_3112_anno_imposta = leggiRisorse("codcat_3112_anno_imposta");
	private String   comune_0101_anno_presentazione = leggiRisorse("comune_0101_anno_presentazione");
	private String   provincia_0101_anno_presentazione = leggiRisorse("provincia_0101_anno_presentazione");
	private String   codcat_0101_anno_presentazione = leggiRisorse("codcat_0101_anno_presentazione");

	private String        codicePaeseEstero = leggiRisorse("codicePaeseEstero");
	private String  codiceCarica = leggiRisorse("codiceCarica");
	/**
	 * Field initializers run after super(...) returns, so comuneResidenza and frazioneResidenza
	 * set by the parent are already available here. Dropping their first character gives the
	 * numeric bounds of the residence fields, e.g. codes B40 and B45 give 40..45. A remainder that
	 * is not numeric throws NumberFormatException while the object is built.
	 */
	private int inizioResEstero = Integer.parseInt(leggiRisorse("inizioResEstero")),
				fineResEstero = Integer.parseInt(leggiRisorse("fineResEstero")),
				inizioResidenza = Integer.parseInt(comuneResidenza.substring(1,comuneResidenza.length())),
				fineResidenza = Integer.parseInt(frazioneResidenza.substring(1,frazioneResidenza.length()));
	public ResidenzaPFContribuente(Trace d, ContenutoDocumento doc,String quadro,String file)
	{
		super(d,doc,quadro,file);
	}

	protected void liquidaComponente()
	{
		// controllo dell'apposizione della casella residenza estero per i non residenze e dell'esistenza
        // oppure la non compilazione del quadro RB nel caso di residente
        if (L(codiceCarica)!=2)
        {
          // verifiche per la parte contribuente
          boolean variazioneAnagrafica_primaDich=false;
          // A filled change date or residence box marks a change of residence. Without either,
          // every residence field that is present is flagged with 4529.
          if (doc.esisteCampo(dataVariazioneResidenza) || doc.esisteCampo(casellaResidenza))
            variazioneAnagrafica_primaDich=true;

          if (!variazioneAnagrafica_primaDich) // residente nell'anno
          {
            // Both bounds are inclusive, and codes are rebuilt as "B"+i to match the numbers
            // parsed in the field initializers.
            for (int i=inizioResidenza;i<=fineResidenza;i++)
              {
                String codice="B"+i;
                if (doc.esisteCampo(codice))
                DIA(d.getInf().BLOCCANTE_NO_BP,"4529","XX"+codice,S(codice));
              }
          }
          else
          {
			controllaResidenza();

			// il seguente costituisce il campo che comprende indirizzo e civico
            String codice=indirizzoResidenza;
			// An empty foreign residence range in doc.recB means a domestic address. The address
			// is then required and, when both are filled, must not just repeat the municipality;
			// otherwise only the foreign country code is required.
			if (!Util.esisteAlmenoUnCampo(doc.recB, inizioResEstero,fineResEstero))
            {
				if (S(codice).length()==0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"");
				if (!(S(comuneResidenza).length()==0 || S(indirizzoResidenza).length()==0))
					if (S(comuneResidenza).equals(S(indirizzoResidenza)))
						DIA(d.getInf().CONFERMA,"1012","XX"+codice,S(codice));
            }
			else
			{// essiste la compilazione del quadro riservato al residente all'estero
				// verifiche per il residente all'estero la presenza dei campi obbligatori indicativi all'indirizzo all'estero
				if (L(codicePaeseEstero)==0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codicePaeseEstero,"");
			}
          }
        }
          String codice=dataVariazioneResidenza;
          // This runs whatever codiceCarica holds. Dates are day and month followed by the year,
          // so the accepted window runs from 0101 of the reference year to 3112 of the filing
          // year, and a date outside it is blocking.
          if (doc.esisteCampo(codice) && !Util.isData1compresatraData2eData3(S(codice),"0101"+d.getInf().getAnnoRiferimento(),"3112"+d.getInf().getAnnoPresentazione()))
          // cambio di residenza all'interno o all'estero
          {
            DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codice,S(codice));
          }
          // The tax year 1 January location is checked on every return, and a province of EE is
          // rejected with 1012.
          codice=comune_0101_anno_imposta;
          if (S(codice).length()==0)
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"");
          codice=provincia_0101_anno_imposta;
          if (S(codice).length()==0)
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"","");
          else
            if (S(codice).equals("EE"))
              DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codice,S(codice));
          // Both rates stay 0 when the lookup returns saldo_tipologia -1, so any field written
          // from them gets zero.
          double aliquota=0,
                 aliquotaAcconto=0;
          codice=codcat_0101_anno_imposta;
          if (S(codice).length()==0)
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"");
		  else
          {
            // Rates are copied only when saldo_tipologia is not -1. The down payment fields below
            // are still written from acconto_tipologia even when the lookup failed.
            AliquoteBean aliqBean=getAddizionaleBean(S(codice));
            if (aliqBean.saldo_tipologia!=-1)
            {
              aliquota=aliqBean.saldo_aliquota_unica;
              aliquotaAcconto=aliqBean.acconto_aliquota_unica;
            }
            else
              DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codice,S(codice));

			  // The three balance fields are reset before the type sets one of them. Type 1 puts
			  // "*" in MV00900200000001, types 0 and 2 write the rate with a comma as decimal
			  // separator (0.8 becomes "0,8"), type 3 sets RV00900100000001 to 1.0, and any other
			  // type leaves all three reset.
			  inserisciCampo("RV00900100000001",0.0);
			  inserisciCampo("MV00900200000001","");
			  inserisciCampo("RV00900200000001",0.0);

            if (aliqBean.saldo_tipologia== 1)
				inserisciCampo("MV00900200000001","*");
            else
              if (aliqBean.saldo_tipologia== 0 || aliqBean.saldo_tipologia== 2)
				inserisciCampo("RV00900200000001",String.valueOf(aliquota).replace('.', ','));
              else
                if (aliqBean.saldo_tipologia== 3)
                  inserisciCampo("RV00900100000001",1.0);



			// Same pattern for the down payment fields, driven by acconto_tipologia. Type 1 and
			// unknown types leave both at zero.
			inserisciCampo("RV01700300000001",0.0);
			inserisciCampo("RV01700400000001",0.0);
            if (aliqBean.acconto_tipologia== 0  || aliqBean.acconto_tipologia== 2)
				inserisciCampo("RV01700400000001",String.valueOf(aliquotaAcconto).replace('.', ','));
            else
              if (aliqBean.acconto_tipologia== 3)
                inserisciCampo("RV01700300000001",1.0);
          }
          // Runs only when some field between the 31 December municipality and cadastral code
          // numbers exists in doc.recB. Its rate then rewrites the down payment fields set above.
          if (Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(comune_3112_anno_imposta.substring(1))  ,Integer.parseInt(codcat_3112_anno_imposta.substring(1))))
          {
            codice=comune_3112_anno_imposta;
            if (S(codice).length()==0)
              DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"");
            codice=provincia_3112_anno_imposta;
            if (S(codice).length()==0)
              DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"","");
            else
              if (S(codice).equals("EE"))
                DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codice,S(codice));
            codice=codcat_3112_anno_imposta;
            if (S(codice).length()==0)
              DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"");
            // The lookup runs even when the cadastral code is empty, right after the 1016
            // diagnostic.
            AliquoteBean aliqBean=getAddizionaleBean(S(codice));
            if (aliqBean.acconto_tipologia!=-1)
              aliquotaAcconto=aliqBean.acconto_aliquota_unica;
            else
              DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codice,S(codice));

			inserisciCampo("RV01700300000001",0.0);
			inserisciCampo("RV01700400000001",0.0);
            if (aliqBean.acconto_tipologia== 0  || aliqBean.acconto_tipologia== 2)
				inserisciCampo("RV01700400000001",String.valueOf(aliquotaAcconto).replace('.', ','));
            else
              if (aliqBean.acconto_tipologia== 3)
                inserisciCampo("RV01700300000001",1.0);
          }
          // Filing year block: when present it is written last, so it takes precedence over both
          // earlier blocks for the down payment fields.
          if (Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(comune_0101_anno_presentazione.substring(1))  ,Integer.parseInt(codcat_0101_anno_presentazione.substring(1))))
          {
            codice=comune_0101_anno_presentazione;
            if (S(codice).length()==0)
              DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"");
            codice=provincia_0101_anno_presentazione;
            if (S(codice).length()==0)
              DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"","");
            else
              if (S(codice).equals("EE"))
                DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codice,S(codice));
            codice=codcat_0101_anno_presentazione;
            if (S(codice).length()==0)
              DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"");
            // The cadastral code must be valid in the residence table on 1 January of the filing
            // year, passed as year*10000+101 (2014 gives 20140101). Only a valid code reaches the
            // rate lookup.
            if (!it.zallavo.entrate.bdf.common.ComuniProvincia.esisteCodCatResidenza(S(codcat_0101_anno_presentazione),d.getInf().getAnnoPresentazione()*10000+101))
              	DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codcat_0101_anno_presentazione,S(codcat_0101_anno_presentazione));
            else
            {
				AliquoteBean aliqBean=getAddizionaleBean(S(codice));
				if (aliqBean.acconto_tipologia!=-1)
	              aliquotaAcconto=aliqBean.acconto_aliquota_unica;
		          else
			          DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codice,S(codice));

				inserisciCampo("RV01700300000001",0.0);
				inserisciCampo("RV01700400000001",0.0);
				if (aliqBean.acconto_tipologia== 0  || aliqBean.acconto_tipologia== 2)
					inserisciCampo("RV01700400000001",String.valueOf(aliquotaAcconto).replace('.', ','));
		            else
			            if (aliqBean.acconto_tipologia== 3)
				            inserisciCampo("RV01700300000001",1.0);
		        }

          }
          // When the change date equals "0211" followed by the reference year, each missing filing
          // year location field gets 4530 at severity 4.
          if (S(dataVariazioneResidenza).equals( "0211"+d.getInf().getAnnoRiferimento()))// se il contribuente ha trasferito la residenza nel corso del periodo di imposta possono acorrere delle assenze
          {
            codice=comune_0101_anno_presentazione;
            if (!doc.esisteCampo(codice))
                    DIA(4,"4530","XX"+codice,S(codice));
            codice=provincia_0101_anno_presentazione;
            if (!doc.esisteCampo(codice))
                    DIA(4,"4530","XX"+codice,S(codice));
            codice=codcat_0101_anno_presentazione;
            if (!doc.esisteCampo(codice))
                    DIA(4,"4530","XX"+codice,S(codice));
          }
	}
	/**
	 * The addizionali_comunali_14 resource is created on first use and kept in tabCatastali for
	 * later calls. The description found for the code is split on "*", and the parts are handed to
	 * AliquoteBean together with the code.
	 */
	protected AliquoteBean getAddizionaleBean(String codcat)
	{
	    if (tabCatastali==null)
	       tabCatastali=new it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa("addizionali_comunali_14");
	    return new AliquoteBean(codcat,tabCatastali.getDescrizione(codcat).split("\\*"));

	}



}
