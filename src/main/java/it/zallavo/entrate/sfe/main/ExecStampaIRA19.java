/*
 * Launcher that sets self, classeSchemaComponent, classeStampa and codForn to IRA19, then calls
 * go(args).
 */
package it.zallavo.entrate.sfe.main;

public class ExecStampaIRA19 extends ExecStampaXml {


	public static void main(String args[]) {
	
		self = new ExecStampaIRA19();
		classeSchemaComponent = "it.zallavo.entrate.sfe.xml2019.SchemaComponentsIRA";
		classeStampa = "zallavo.IDAC.structIRA.StampaPDFIRA";
		codForn = "IRA19";
		self.go(args);
		
	}

	
}
