CREATE TABLE IF NOT EXISTS journey (id TEXT, recipient TEXT, type TEXT, sent_date TEXT, sender TEXT, subject TEXT, body TEXT, status TEXT, reference TEXT, progress TEXT, uuid TEXT, send_time TEXT)
