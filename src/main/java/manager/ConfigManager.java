/*
 * Loads the app configuration once into configWrapper, preferring a JSON string cached in
 * PreferenceStore under "config" and falling back to the asset file named by UserSession, then answers
 * lookups against its remoteConfig. Every lookup goes through getConfigWrapper, so the first one
 * triggers loading and later ones reuse the cache. Lookups scan lists in order by id or key. They
 * return a fixed default (empty string, 0, null, false or 1.0) when the wrapper, appConfig,
 * remoteConfig or list is missing, or when nothing matches.
 */
package manager;

import core.PreferenceStore;

import model.EntryConfig;
import model.SlotAttribute;
import Synerex.SlotConfig;

import config.AppConfig;

import util.ConfigParser;

import wrapper.ConfigWrapper;

import com.zalvaza.app.UserSession;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 配置管理器。
 * 加载、解析并提供配置的访问。
 */
public final class ConfigManager {
    /**
     * Null means the config is not loaded yet. getConfigWrapper and getConfig both fill it and
     * nothing in this class clears it, so a newer stored config is not picked up once it is set.
     */
    public ConfigWrapper configWrapper = null;

    /**
     * 获取指定 slot 的属性值
     *
     * @param slotId slot ID
     * @param key    属性键（忽略大小写）
     * @return 属性值，未找到返回空字符串
     */
    public String getSlotValue(long slotId, String key) {
        String result = "";
        if (getConfigWrapper() != null) {
            AppConfig appConfig = getConfigWrapper().appConfig;
            if (appConfig != null && appConfig.remoteConfig != null && appConfig.remoteConfig.slots != null) {
                List<SlotConfig> slots = appConfig.remoteConfig.slots;
                for (int i = 0; i < slots.size(); i++) {
                    SlotConfig slot = slots.get(i);
                    // The outer loop never breaks, so among several slots with the same id the
                    // last one holding the key wins: if slots A and B both have id 5, with values
                    // x and y for the key, the result is y.
                    if (slot != null && slot.sid == slotId) {
                        List<SlotAttribute> attrs = slot.attributes;
                        if (attrs != null) {
                            for (int j = 0; j < attrs.size(); j++) {
                                SlotAttribute attr = attrs.get(j);
                                // Keys match ignoring case, so "Speed" finds "speed"; a null key
                                // argument matches nothing and yields the empty string.
                                if (attr != null && attr.key.equalsIgnoreCase(key)) {
                                    result = attr.value;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 返回匹配项第一个值的数值，失败返回 0
     */
    public double getFirstValue(long key) {
        // Only the first item with a matching id is tried, and its first value's text is parsed,
        // so "2.5" gives 2.5. Non-numeric or null text, or an empty values list, throws, and the
        // catch returns 0 without trying later items.
        if (getConfigWrapper() != null) {
            try {
                ConfigWrapper configWrapper = getConfigWrapper();
                if (configWrapper.appConfig != null && configWrapper.appConfig.remoteConfig != null && configWrapper.appConfig.remoteConfig.items != null && configWrapper.appConfig.remoteConfig.items.size() > 0) {
                    for (int i = 0; i < configWrapper.appConfig.remoteConfig.items.size(); i++) {
                        if (configWrapper.appConfig.remoteConfig.items.get(i).id == key) {
                            return Double.parseDouble(configWrapper.appConfig.remoteConfig.items.get(i).values.get(0).text);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return 0d;
    }

    /**
     * 按 key 查找条目，未找到返回 null
     */
    public EntryConfig findEntry(String key) {
        if (getConfigWrapper() != null) {
            ConfigWrapper configWrapper = getConfigWrapper();
            if (configWrapper.appConfig != null && configWrapper.appConfig.remoteConfig != null && configWrapper.appConfig.remoteConfig.entries != null && configWrapper.appConfig.remoteConfig.entries.size() > 0) {
                for (int i = 0; i < configWrapper.appConfig.remoteConfig.entries.size(); i++) {
                    // A null or empty key never matches; otherwise the first entry whose key is
                    // equal, case-sensitively, is returned.
                    if (!TextUtils.isEmpty(key) && key.equals(configWrapper.appConfig.remoteConfig.entries.get(i).key)) {
                        return configWrapper.appConfig.remoteConfig.entries.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取全部标签
     */
    public List getGlobalTags() {
        if (getConfigWrapper() != null) {
            ConfigWrapper configWrapper = getConfigWrapper();
            if (configWrapper.appConfig != null && configWrapper.appConfig.remoteConfig != null && configWrapper.appConfig.remoteConfig.globalTags != null && configWrapper.appConfig.remoteConfig.globalTags.size() > 0) {
                // The config's own list is returned, not a copy, so callers that change it change
                // the cached config.
                List tags = configWrapper.appConfig.remoteConfig.globalTags;
                return tags;
            }
        }
        return null;
    }

    /**
     * 获取子项列表
     */
    public List getSubItems(long key) {
        if (getConfigWrapper() != null) {
            ConfigWrapper configWrapper = getConfigWrapper();
            if (configWrapper.appConfig != null && configWrapper.appConfig.remoteConfig != null && configWrapper.appConfig.remoteConfig.items != null && configWrapper.appConfig.remoteConfig.items.size() > 0) {
                for (int i = 0; i < configWrapper.appConfig.remoteConfig.items.size(); i++) {
                    if (configWrapper.appConfig.remoteConfig.items.get(i).id == key) {
                        // Returns the first matching item's own list, which may itself be null, so
                        // a null result does not prove the id is absent.
                        return configWrapper.appConfig.remoteConfig.items.get(i).subItems;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取标签列表
     */
    public List getTags(long key) {
        if (getConfigWrapper() != null) {
            ConfigWrapper configWrapper = getConfigWrapper();
            if (configWrapper.appConfig != null && configWrapper.appConfig.remoteConfig != null && configWrapper.appConfig.remoteConfig.items != null && configWrapper.appConfig.remoteConfig.items.size() > 0) {
                for (int i = 0; i < configWrapper.appConfig.remoteConfig.items.size(); i++) {
                    if (configWrapper.appConfig.remoteConfig.items.get(i).id == key) {
                        // As with getSubItems, the item's own list is returned and may be null
                        // even when the id exists.
                        return configWrapper.appConfig.remoteConfig.items.get(i).tags;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 启用状态
     */
    public boolean isEnabled(long key) {
        if (getConfigWrapper() != null) {
            ConfigWrapper configWrapper = getConfigWrapper();
            if (configWrapper.appConfig != null && configWrapper.appConfig.remoteConfig != null && configWrapper.appConfig.remoteConfig.items != null && configWrapper.appConfig.remoteConfig.items.size() > 0) {
                for (int i = 0; i < configWrapper.appConfig.remoteConfig.items.size(); i++) {
                    if (configWrapper.appConfig.remoteConfig.items.get(i).id == key) {
                        // False covers both a disabled item and a missing id, so callers cannot
                        // tell the two apart here.
                        return configWrapper.appConfig.remoteConfig.items.get(i).enabled;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 按 rank 类型（6、9、43，其余取默认值）返回匹配项的值，未找到返回 1.0
     */
    public double getRankValue(long key, long params) {
        if (getConfigWrapper() != null) {
            ConfigWrapper configWrapper = getConfigWrapper();
            if (configWrapper.appConfig != null && configWrapper.appConfig.remoteConfig != null && configWrapper.appConfig.remoteConfig.items != null && configWrapper.appConfig.remoteConfig.items.size() > 0) {
                for (int i = 0; i < configWrapper.appConfig.remoteConfig.items.size(); i++) {
                    if (configWrapper.appConfig.remoteConfig.items.get(i).id == key) {
                        // The ad format code of params picks the field: format 9 returns
                        // value9, while an unlisted rank such as 7 returns defaultValue. A
                        // matching item always returns one of its fields, so 1.0 is used only when
                        // no item matches.
                        switch (core.AdLoader.adFormatCode(params)) {
                            case 6:
                                return configWrapper.appConfig.remoteConfig.items.get(i).value6;
                            case 9:
                                return configWrapper.appConfig.remoteConfig.items.get(i).value9;
                            case 43:
                                return configWrapper.appConfig.remoteConfig.items.get(i).value43;
                            default:
                                return configWrapper.appConfig.remoteConfig.items.get(i).defaultValue;
                        }
                    }
                }
            }
        }
        return 1.0d;
    }

    /**
     * 获取 ConfigWrapper，优先使用已缓存的配置，否则读取 assets 中的配置文件。
     */
    public ConfigWrapper getConfigWrapper() {
        if (null == configWrapper) {
            // The store is obtained with the session's context before the static getString reads
            // from it; the returned instance is unused.
            PreferenceStore.getInstance(UserSession.instance().getContext());
            String tmp = PreferenceStore.getString("config", "{}");
            // An empty string, or the literal "{}" that is also the default, counts as no cached
            // config and sends loading to the asset file.
            if (!TextUtils.isEmpty(tmp) && !TextUtils.equals("{}", tmp)) {
                AppConfig appConfig = config.ConfigResponse.parse(tmp);
                configWrapper = ConfigWrapper.wrap(appConfig);
            } else {
                String name = UserSession.instance().getConfigPath();
                // A missing path or an unreadable asset gives an empty string, which is still
                // parsed and wrapped; what that produces depends on ConfigParser.
                String content = readAsset(UserSession.instance().getContext(), name);
                AppConfig appConfig = config.ConfigResponse.parse(content);
                configWrapper = ConfigWrapper.wrap(appConfig);
            }
        }
        return configWrapper;
    }

    /**
     * Loads the same way as getConfigWrapper but uses the caller's context for the store and the
     * asset. Both methods fill one field, so once it is set, the context given here is ignored.
     */
    public ConfigWrapper getConfig(Context context) {
        if (null == configWrapper) {
            PreferenceStore.getInstance(context);
            String tmp = PreferenceStore.getString("config", "{}");
            if (!TextUtils.isEmpty(tmp) && !TextUtils.equals("{}", tmp)) {
                AppConfig ad_config_cache = config.ConfigResponse.parse(tmp);
                configWrapper = ConfigWrapper.wrap(ad_config_cache);
            } else {
                String name = UserSession.instance().getConfigPath();
                String content = readAsset(context, name);
                AppConfig ad_config_cache = config.ConfigResponse.parse(content);
                configWrapper = ConfigWrapper.wrap(ad_config_cache);
            }
        }
        return configWrapper;
    }

    /**
     * Lines are joined with their line breaks dropped, so "a\nb" reads as "ab". An empty name
     * returns "" without touching assets, and any read failure returns whatever was read so far,
     * possibly nothing.
     */
    public static String readAsset(Context context, String name) {
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(name)) {
            return builder.toString();
        }
        BufferedReader bf = null;
        try {
            AssetManager am = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(am.open(name)));
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (Exception e) {
                }
            }
        }
        return builder.toString();
    }
}
