/*
 * Starts the ExecStampaXml runner for IVP18, setting the PDF print class, schema components class,
 * Italian language and supply code before go.
 */
package it.zallavo.entrate.sfe.main;

public class ExecStampaIVP18 extends ExecStampaXml {


	public static void main(String[] args) {
		self = new ExecStampaIVP18();

		classeStampa = "zallavo.IDAC.structIVP.StampaPDFIVP18";
		classeSchemaComponent = "it.zallavo.entrate.sfe.xml2018.SchemaComponentsIVP";
		lingua = "it";
		codForn = "IVP18";

		self.go(args);
	}

}
