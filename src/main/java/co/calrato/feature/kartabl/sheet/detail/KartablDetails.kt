package co.calrato.feature.kartabl.sheet.detail
