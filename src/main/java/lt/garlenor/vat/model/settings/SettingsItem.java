package lt.garlenor.vat.model.settings;

import android.content.Intent;

import lt.garlenor.vat.utils.AnalyticsManager;

/**
 * One row of a settings list: a category header, an item that opens a screen (intent), an item
 * that opens a CMS page (url and title), or a choice row carrying a locale or a notification
 * count. An item with a setting value shows it beside the name.
 */
public class SettingsItem {

	private String name;
	private boolean category;
	private String settingValue;
	private Intent intent;
	private AnalyticsManager.ClickEvent analyticsEvent;
	private boolean cmsPage;
	private String url;
	private String title;
	private String locale;
	private Integer notificationCount;

	private SettingsItem(String name) {
		this.name = name;
	}

	public static SettingsItem createCategory(String name) {
		SettingsItem item = new SettingsItem(name);
		item.category = true;
		return item;
	}

	public static SettingsItem createItem(String name, Intent intent, AnalyticsManager.ClickEvent analyticsEvent) {
		SettingsItem item = new SettingsItem(name);
		item.intent = intent;
		item.analyticsEvent = analyticsEvent;
		return item;
	}

	/**
	 * A choice row: a language (locale) or a daily notification limit (notificationCount).
	 */
	public static SettingsItem createItem(String name, String locale, Integer notificationCount) {
		SettingsItem item = new SettingsItem(name);
		item.locale = locale;
		item.notificationCount = notificationCount;
		return item;
	}

	public static SettingsItem createCmsItem(String name, String url, String title, AnalyticsManager.ClickEvent analyticsEvent) {
		SettingsItem item = new SettingsItem(name);
		item.cmsPage = true;
		item.url = url;
		item.title = title;
		item.analyticsEvent = analyticsEvent;
		return item;
	}

	public String getName() {
		return name;
	}

	public boolean isCategory() {
		return category;
	}

	public boolean hasValue() {
		return settingValue != null;
	}

	public String getSettingValue() {
		return settingValue;
	}

	public Intent getIntent() {
		return intent;
	}

	public AnalyticsManager.ClickEvent getAnalyticsEvent() {
		return analyticsEvent;
	}

	public boolean isCmsPage() {
		return cmsPage;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getLocale() {
		return locale;
	}

	public Integer getNotificationCount() {
		return notificationCount;
	}
}
